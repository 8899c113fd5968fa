/*
 * Small app helpers: the version name, and masking of phone numbers for display.
 */
package com.zennolor.commons.utils;

import android.content.Context;
import android.text.TextUtils;

public class CommonUtils {

    public static String getVersion(Context context) {
        // Element 0 of getVersionName is the version name; it is empty when the package lookup
        // fails.
        return OSUtils.getVersionName(context)[0].toString();
    }

    /**
     * 手机号中间四位显示为 ****
     */
    public static String replacePhoneByMaskString(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from the eighth on, so 12345678901
        // becomes 123****8901.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
