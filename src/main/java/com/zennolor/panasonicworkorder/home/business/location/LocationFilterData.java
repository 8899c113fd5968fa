/*
 * Filter value holding the id whose sign records each list request fetches, fixed at construction.
 */
package com.zennolor.panasonicworkorder.home.business.location;

import com.zennolor.panasonicworkorder.model.RecycleLiveData;

public class LocationFilterData implements RecycleLiveData.FilterData {

    public final String id;

    public LocationFilterData(String id) {
        this.id = id;
    }
}
