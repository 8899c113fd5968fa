/*
 * Holds one InspectLiveData, which is created on the first call to the getter and returned on
 * every later call.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import androidx.lifecycle.ViewModel;

public class InspectViewModel extends ViewModel {
    private InspectLiveData inspectLiveData;

    public InspectLiveData getInspectLiveData() {
        if (inspectLiveData == null) {
            inspectLiveData = new InspectLiveData();
        }
        return inspectLiveData;
    }

}
