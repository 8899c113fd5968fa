// Stand-in for AMap's PoiSearch: keyword search over the stand-in's local place table (name or
// address contains the keyword; with the city limit, the place's city name or code matches the
// city), answered on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (LocalPlaces.Place place : LocalPlaces.PLACES) {
            if (!place.name.contains(query.keyword) && !place.formatAddress().contains(query.keyword))
                continue;
            if (query.cityLimit && !place.city.startsWith(query.city) && !query.city.equals(place.cityCode)
                    && !query.city.equals(place.adCode))
                continue;
            found.add(place.toPoiItem(place.latitude, place.longitude));
        }
        // Page numbers start at 0.
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onPoiSearched(result, 1000);
        });
    }

    /**
     * Without a search bound there is no centre to sort by distance from, and the table has no
     * sub-POIs, so those two switches change nothing.
     */
    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void requireSubPois(boolean require) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setDistanceSort(boolean distanceSort) {
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
