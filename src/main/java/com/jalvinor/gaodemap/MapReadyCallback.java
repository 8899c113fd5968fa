/*
 * Passes the created AMap to a caller, which also handles route search results.
 */
package com.jalvinor.gaodemap;

import com.amap.api.maps.AMap;
import com.amap.api.services.route.RouteSearch;

public abstract class MapReadyCallback implements RouteSearch.OnRouteSearchListener {
    public abstract void onMapReady(AMap map);
}
