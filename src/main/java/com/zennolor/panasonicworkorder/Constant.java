/*
 * Permission groups requested together at runtime: fine and coarse location, phone calling, and
 * camera together with external storage writes.
 */
package com.zennolor.panasonicworkorder;

import android.Manifest;

public class Constant {

    public static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static final String[] PERMISSION_PHONE = {
            Manifest.permission.CALL_PHONE
    };

    public static final String[] PERMISSION_CAMERA_AND_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
