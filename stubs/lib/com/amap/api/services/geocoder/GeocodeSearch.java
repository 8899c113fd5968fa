// Stand-in for AMap's GeocodeSearch: reverse geocoding from the stand-in's local place table. A
// point takes the address of the nearest place within LocalPlaces.ADDRESS_RANGE metres and lists
// the places within the query's radius, nearest first; the answer comes on the main thread with
// code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        List<PoiItem> pois = new ArrayList<>();
        for (LocalPlaces.Place place : LocalPlaces.within(point.getLatitude(), point.getLongitude(), query.getRadius()))
            pois.add(place.toPoiItem(point.getLatitude(), point.getLongitude()));
        LocalPlaces.Place place = LocalPlaces.nearest(point.getLatitude(), point.getLongitude(), LocalPlaces.ADDRESS_RANGE);
        RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(place, pois));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onRegeocodeSearched(result, 1000);
        });
    }
}
