/*
 * Turns a GeoPoint into an address through AMap's asynchronous GeocodeSearch. reverseGeocode
 * remembers the point and sends a query. onRegeocodeSearched then builds a GeoAddress and up to
 * two nearby POI points and passes them to the listener set by setOnGetGeoCodeResultListener. A
 * result counts only if its query coordinates equal the latest requested point exactly, and when
 * no listener is set the results are dropped.
 */
package com.jalvinor.gaodemap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.SubPoiItem;
import com.jalvinor.map.GeoPoint;
import com.jalvinor.map.ReverseGeocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeService implements ReverseGeocoder, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Point of the latest request; onRegeocodeSearched compares each result's query point against
     * it.
     */
    private GeoPoint targetPoint;
    private GeocodeSearch geocodeSearch;
    private ReverseGeoCodeListener callback;

    public GeocodeService(Context context) {
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void reverseGeocode(GeoPoint point) {
        targetPoint = point;
        // Asks for a 200 m search radius in AMap coordinates; the answer arrives later in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(point.getLatitude(), point.getLongitude()), 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A null result still reaches the listener, with a null address and a null POI list, so
        // the caller can end a pending lookup.
        if (regeocodeResult == null) {
            if (callback != null)
                callback.onGetReverseGeoCodeResult(null, null);
            return;
        }
        LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();

        // Ignore results that belong to an earlier query
        if (point == null || point.getLatitude() != targetPoint.getLatitude() || point.getLongitude() != targetPoint.getLongitude())
            return;
        // When the formatted address contains the township and isn't only the township, the text
        // after the township's last occurrence is kept. For "CityDistrictTownRoad 5" with township
        // "Town", this gives "Road 5". If nothing follows the township, the first POI's title is
        // used instead.
        String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        if (!TextUtils.isEmpty(address) && address.contains(regeocodeResult.getRegeocodeAddress().getTownship()) && !address.equals(regeocodeResult.getRegeocodeAddress().getTownship())) {
            String addrNew = address.substring(address.lastIndexOf(regeocodeResult.getRegeocodeAddress().getTownship()) + regeocodeResult.getRegeocodeAddress().getTownship().length(), address.length());
            if (!TextUtils.isEmpty(addrNew))
                address = addrNew;
            else {
                if (regeocodeResult.getRegeocodeAddress().getPois() != null && regeocodeResult.getRegeocodeAddress().getPois().size() > 0)
                    address = regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle();
            }
        }
        // At most two POIs are collected, because the size check runs before each add. A POI that
        // has sub-POIs contributes its first sub-POI's location and title, but keeps its own
        // district, city code and ad code.
        List<GeoPoint> points = new ArrayList<>();
        if (regeocodeResult.getRegeocodeAddress().getPois() != null)
            for (PoiItem result : regeocodeResult.getRegeocodeAddress().getPois()) {
                if (points.size() > 1)
                    break;
                if (result.getSubPois() != null && result.getSubPois().size() > 0) {
                    SubPoiItem pitem = result.getSubPois().get(0);
                    GeoPoint gpoint = new GeoPoint(0, 0);
                    gpoint.setDistrict(result.getAdName());
                    gpoint.setCityCode(result.getCityCode());
                    gpoint.setAdCode(result.getAdCode());
                    gpoint.setLatitude(pitem.getLatLonPoint().getLatitude());
                    gpoint.setLongitude(pitem.getLatLonPoint().getLongitude());
                    gpoint.setAddress(pitem.getTitle());
                    points.add(gpoint);

                } else {
                    GeoPoint gpoint = new GeoPoint(0, 0);
                    gpoint.setDistrict(result.getAdName());
                    gpoint.setCityCode(result.getCityCode());
                    gpoint.setAdCode(result.getAdCode());
                    gpoint.setLatitude(result.getLatLonPoint().getLatitude());
                    gpoint.setLongitude(result.getLatLonPoint().getLongitude());
                    gpoint.setAddress(result.getTitle());
                    points.add(gpoint);
                }
            }
        String city = regeocodeResult.getRegeocodeAddress().getCity();
        // Later checks overwrite the name, so the neighborhood wins over the building, and the
        // building wins over the trimmed address.
        String name = address;
        if (regeocodeResult.getRegeocodeQuery() != null && !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getBuilding()))
            name = regeocodeResult.getRegeocodeAddress().getBuilding();
        if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getNeighborhood()))
            name = regeocodeResult.getRegeocodeAddress().getNeighborhood();

        String desc = "" + regeocodeResult.getRegeocodeAddress().getCityCode();
        GeoPoint gpoint = new GeoPoint(0, 0);
        gpoint.setDistrict(regeocodeResult.getRegeocodeAddress().getDistrict());
        gpoint.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
        gpoint.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
        gpoint.setLongitude(point.getLongitude());
        gpoint.setLatitude(point.getLatitude());
        GeoAddress gaddress = new GeoAddress(name, gpoint, city, desc);
        if (callback != null)
            callback.onGetReverseGeoCodeResult(gaddress, points);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void setOnGetGeoCodeResultListener(ReverseGeoCodeListener getReverseGeoListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        callback = getReverseGeoListener;
    }
}
