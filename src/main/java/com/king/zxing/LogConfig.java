package com.king.zxing;

/**
 * Log settings shared by the zxing classes.
 */
public final class LogConfig {
    /**
     * One tag for all zxing Log calls, so their output can be filtered together.
     */
    public static final String TAG = "ZXingLite";
}
