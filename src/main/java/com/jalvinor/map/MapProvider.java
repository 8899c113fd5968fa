package com.jalvinor.map;

import android.content.Context;
import android.view.View;

/**
 * A map: its view, markers and the location, geocoding and suggestion services behind it.
 */
public interface MapProvider {
    /**
     * Services are obtained here; their result listeners are set on them, not on the provider.
     */
    SuggestionService getSuggestionService();

    LocationProvider getLocationProvider();

    View createMapView(Context context, GeoPoint point, int zoom);

    MarkerItem addMarker(GeoPoint point, int resId);

    ReverseGeocoder getReverseGeocoder();
}
