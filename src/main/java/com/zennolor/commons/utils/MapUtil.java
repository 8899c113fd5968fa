package com.zennolor.commons.utils;

import android.content.Intent;

import com.zennolor.commons.ApplicationBase;

import java.io.File;

public class MapUtil {

    /**
     * Detects installation only by the existence of the app's data directory on the device.
     */
    public static boolean isInstallBaiduPackage() {
        File file = new File("/data/data/com.baidu.BaiduMap");
        return file.exists();
    }

    public static boolean isInstallGaodePackage() {
        File file = new File("/data/data/com.autonavi.minimap");
        return file.exists();
    }

    /**
     * @param longitude 经度
     * @param latitude  纬度
     */
    public static void openBaiduMap(double longitude, double latitude, String address) {
        try {
            // The same point is used as both origin and destination, and the address is inserted
            // without URL encoding, so characters such as & or | in it change the query.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + latitude + "," + longitude + "|name:我的位置" +
                    "&destination=latlng:" + latitude + "," + longitude + "|name:" + address +
                    "&mode=driving" +
                    "&referer=Autohome|GasStation#" +
                    "Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" +
                    "end");
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationBase.getInstanceApplication().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param longitude 经度
     * @param latitude  纬度
     */
    public static void openGaoDeMap(double longitude, double latitude, String address) {
        try {
            // The address goes into poiname unencoded, so an & in it would split the query.
            Intent intent = Intent.getIntent("androidamap://viewMap?" +
                    "sourceApplication=XX" +
                    "&poiname=" + address +
                    "&lat=" + latitude +
                    "&lon=" + longitude +
                    "&dev=0");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationBase.getInstanceApplication().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
