/*
 * Gives AmapMapView.addMarker a MarkerItem to return for each marker.
 */
package com.jalvinor.gaodemap;

import com.amap.api.maps.model.Marker;
import com.jalvinor.map.MarkerItem;

public class MarkerWrapper implements MarkerItem {
    public MarkerWrapper(Marker marker){

    }
}
