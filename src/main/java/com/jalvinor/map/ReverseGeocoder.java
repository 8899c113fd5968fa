package com.jalvinor.map;

import java.util.List;

/**
 * Looks up the address of a point; the answer goes to the listener.
 */
public interface ReverseGeocoder {
    /**
     * Returns nothing; the address arrives only through the listener, so set the listener first.
     */
    void reverseGeocode(GeoPoint point);

    void setOnGetGeoCodeResultListener(ReverseGeoCodeListener listener);

    interface ReverseGeoCodeListener {
        void onGetReverseGeoCodeResult(AddressInfo addressInfo, List<GeoPoint> nearbyPlaces);
    }

    interface AddressInfo {
        String getCity();

        String getName();
    }
}
