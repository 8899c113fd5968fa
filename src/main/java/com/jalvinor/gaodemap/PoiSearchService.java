/*
 * Runs keyword POI searches limited to one city through AMap's PoiSearch. search starts an
 * asynchronous query. onPoiSearched later turns each POI into a SuggestionItem, with its sub-POIs
 * as nested items, and sends the list to every registered listener. Each search replaces the
 * stored PoiSearch, and results go to all listeners whichever search they answer.
 */
package com.jalvinor.gaodemap;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.SubPoiItem;
import com.jalvinor.map.GeoPoint;
import com.jalvinor.map.SuggestionItem;
import com.jalvinor.map.SuggestionService;

import java.util.ArrayList;

public class PoiSearchService implements SuggestionService, PoiSearch.OnPoiSearchListener {
    /**
     * Every listener added is kept, and duplicates aren't filtered, so a listener added twice
     * receives each result twice.
     */
    private ArrayList<SuggestionListener> listeners = new ArrayList<>();
    private PoiSearch pSearch;
    private Context context;

    public PoiSearchService(Context context) {
        this.context = context;
    }

    @Override
    public void search(String streetName, String city) {
        // The Query constructor takes the keyword, the type and the city.
        PoiSearch.Query query = new PoiSearch.Query(streetName, "", city);
        // Asks for one page of at most 30 results, sorted by distance, with sub-POIs included and
        // confined to the given city.
        query.setCityLimit(true);
        query.requireSubPois(true);
        query.setPageSize(30);
        query.setDistanceSort(true);
        query.setPageNum(0);
        pSearch = new PoiSearch(context, query);// 设置查询监听器
        pSearch.setOnPoiSearchListener(this);
        pSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result or a null POI list sends null to every listener. A page whose POIs are all
        // skipped sends an empty list instead.
        if (poiResult != null && poiResult.getPois() != null) {
            ArrayList<SuggestionItem> items = new ArrayList<>();

            for (PoiItem result : poiResult.getPois()) {
                if (result.getCityName() == null)
                    continue;
                // Joins province, city, district and title without separators, e.g.
                // "ProvinceCityDistrictMall"; the parent item and its sub-items share this string.
                String name = result.getProvinceName() + result.getCityName() + result.getAdName() + result.getTitle();
                ArrayList<SuggestionItem> innerItems = new ArrayList<>();
                if (result.getSubPois() != null && result.getSubPois().size() > 0)
                    for (SubPoiItem pitem : result.getSubPois()) {
                        GeoPoint gpoint = new GeoPoint(0, 0);
                        gpoint.setDistrict(result.getAdName());
                        gpoint.setCityCode(result.getCityCode());
                        gpoint.setAdCode(result.getAdCode());
                        gpoint.setLatitude(pitem.getLatLonPoint().getLatitude());
                        gpoint.setLongitude(pitem.getLatLonPoint().getLongitude());
                        // Each sub-POI becomes an item titled with its sub-name, with the parent's
                        // title in the third slot, its own location, the parent's district and
                        // codes, and no nested list.
                        innerItems.add(new SuggestionItem(pitem.getSubName(), result.getCityName(), result.getTitle(), gpoint, "", "", name, null));
                    }
                GeoPoint gpoint = new GeoPoint(0, 0);
                gpoint.setDistrict(result.getAdName());
                gpoint.setLatitude(result.getLatLonPoint().getLatitude());
                gpoint.setLongitude(result.getLatLonPoint().getLongitude());
                gpoint.setAdCode(result.getAdCode());
                gpoint.setCityCode(result.getCityCode());
                // The parent item puts the POI's direction in the third slot and carries its
                // sub-items; that list is empty rather than null when the POI has no sub-POIs.
                items.add(new SuggestionItem(result.getTitle(), result.getCityName(), result.getDirection(), gpoint, "", "", name, innerItems));
            }
            for (SuggestionListener suggestionListener : listeners) {
                suggestionListener.onGetSuggestionResult(items);
            }
        } else {
            for (SuggestionListener suggestionListener : listeners) {
                suggestionListener.onGetSuggestionResult(null);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void setOnGetSuggestionResultListener(SuggestionListener suggestionListener) {
        // Adds rather than replaces, so every listener set so far hears each result.
        listeners.add(suggestionListener);
    }
}
