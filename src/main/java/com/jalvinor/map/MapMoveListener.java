package com.jalvinor.map;

public interface MapMoveListener {
    /**
     * Carries no point; onMapMoveFinished gives the new centre.
     */
    void onMapMove();

    /**
     * point is the new centre of the map.
     */
    void onMapMoveFinished(GeoPoint point);
}
