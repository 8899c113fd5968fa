// Stand-in for AMap's Marker: a marker on the map; changing it redraws the map view.
package com.amap.api.maps.model;

import android.view.View;

public class Marker {
    private final View mapView;
    private final BitmapDescriptor icon;
    private LatLng position;
    private float rotateAngle;
    private Object object;

    /**
     * Made by AMap.addMarker for the map drawn by mapView.
     */
    public Marker(View mapView, MarkerOptions options) {
        this.mapView = mapView;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.postInvalidate();
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Degrees, turning the image counter-clockwise.
     */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        mapView.postInvalidate();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
