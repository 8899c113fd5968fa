package com.zennolor.commons.utils;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.zennolor.commons.ApplicationBase;

public class MapUtil {

    /**
     * Asks the package manager; another app's data directory cannot be seen from here.
     */
    public static boolean isInstallBaiduPackage() {
        return isInstalled("com.baidu.BaiduMap");
    }

    public static boolean isInstallGaodePackage() {
        return isInstalled("com.autonavi.minimap");
    }

    private static boolean isInstalled(String packageName) {
        try {
            ApplicationBase.getInstanceApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @param longitude 经度
     * @param latitude  纬度
     */
    public static void openBaiduMap(double longitude, double latitude, String address) {
        try {
            // No origin: the map app starts the route from the user's own position. The address
            // is inserted without URL encoding, so characters such as & or | in it change the query.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "destination=latlng:" + latitude + "," + longitude + "|name:" + address +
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
