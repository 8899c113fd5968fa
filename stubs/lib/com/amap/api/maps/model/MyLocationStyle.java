// Stand-in for AMap's MyLocationStyle: how the device's own location is drawn (icon, accuracy circle).
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 2000;
    private int strokeColor = 0xFF3D80FF;
    private int radiusFillColor = 0x303D80FF;
    private BitmapDescriptor myLocationIcon;

    /**
     * Milliseconds between location updates.
     */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Whether the map follows or turns with the location; the stand-in's map only shows it.
     */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }
}
