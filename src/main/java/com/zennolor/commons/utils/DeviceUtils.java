/*
 * Device queries: the Settings.Secure ANDROID_ID string, and whether fingerprint authentication
 * can be used.
 */
package com.zennolor.commons.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;

import com.zennolor.commons.ContextUtils;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备有指纹硬件并已录入指纹
     */
    public static boolean supportFingerprint() {
        // FingerprintManager exists only from API 23 (M), so earlier devices report false before
        // the class is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager manager = ContextUtils.getInstance().getContext().getSystemService(FingerprintManager.class);
        // A null manager also counts as unsupported.
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
