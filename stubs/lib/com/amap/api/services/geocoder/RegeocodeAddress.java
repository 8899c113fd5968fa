// Stand-in for AMap's RegeocodeAddress: the address of a place from the stand-in's local table
// (all "" when no place is near) and the POIs around the point. The table knows no buildings or
// neighbourhoods, so those are "".
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final LocalPlaces.Place place;
    private final List<PoiItem> pois;

    RegeocodeAddress(LocalPlaces.Place place, List<PoiItem> pois) {
        this.place = place;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return place == null ? "" : place.formatAddress();
    }

    public String getCity() {
        return place == null ? "" : place.city;
    }

    public String getDistrict() {
        return place == null ? "" : place.district;
    }

    public String getTownship() {
        return place == null ? "" : place.township;
    }

    public String getCityCode() {
        return place == null ? "" : place.cityCode;
    }

    public String getAdCode() {
        return place == null ? "" : place.adCode;
    }

    public String getNeighborhood() {
        return "";
    }

    public String getBuilding() {
        return "";
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
