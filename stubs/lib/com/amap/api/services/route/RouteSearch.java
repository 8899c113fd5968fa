// Stand-in for AMap's RouteSearch: only its listener type, which the app names but never receives
// results on (it makes no route search).
package com.amap.api.services.route;

public class RouteSearch {
    public interface OnRouteSearchListener {
    }
}
