// Stand-in for AMap's PoiItem: a named place from the stand-in's local table. The table has no
// places inside places, so the sub-POI list is empty.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.SubPoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiItem {
    private final LocalPlaces.Place place;
    private final String direction;

    PoiItem(LocalPlaces.Place place, String direction) {
        this.place = place;
        this.direction = direction;
    }

    public String getTitle() {
        return place.name;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getAdCode() {
        return place.adCode;
    }

    /**
     * The compass direction from the point searched around ("" without one).
     */
    public String getDirection() {
        return direction;
    }

    public List<SubPoiItem> getSubPois() {
        return new ArrayList<>();
    }
}
