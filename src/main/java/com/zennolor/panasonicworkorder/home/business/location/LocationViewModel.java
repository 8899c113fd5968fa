/*
 * Lazily creates one LocationLiveData per view model instance and returns that same instance on
 * every later call.
 */
package com.zennolor.panasonicworkorder.home.business.location;

import androidx.lifecycle.ViewModel;

public class LocationViewModel extends ViewModel {

    private LocationLiveData locationLiveData;

    public LocationLiveData getLocationLiveData() {
        if (locationLiveData == null) {
            locationLiveData = new LocationLiveData();
        }
        return locationLiveData;
    }

}
