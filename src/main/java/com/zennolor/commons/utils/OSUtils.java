/*
 * Reads this app's own package info from PackageManager.
 */
package com.zennolor.commons.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class OSUtils {

    /**
     * @return {versionName, versionCode}
     */
    public static Object[] getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Index 0 is the String name and index 1 the boxed int code.
            return new Object[]{info.versionName, info.versionCode};
        } catch (PackageManager.NameNotFoundException e) {
            // The failure result has the same shape, so callers reading [0] or [1] still get
            // values.
            return new Object[]{"", 0};
        }
    }
}
