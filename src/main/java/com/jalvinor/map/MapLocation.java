package com.jalvinor.map;

/**
 * A named place in AMap and in Baidu coordinates.
 */
public interface MapLocation {
    /**
     * Latitude comes first here, while GeoPoint.getCoordinates writes longitude first.
     */
    double getLatitude();

    double getLongitude();

    double getBdLatitude();

    double getBdLongitude();

    String getName();
}
