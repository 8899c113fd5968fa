package com.zennolor.panasonicworkorder.home.inspect;

import androidx.lifecycle.t;

public class InspectViewModel extends t {
    private InspectLiveData inspectLiveData;

    public InspectLiveData getInspectLiveData() {
        // Created lazily, so later calls on the same view model return the same live data.
        if (inspectLiveData == null) {
            inspectLiveData = new InspectLiveData();
        }
        return inspectLiveData;
    }

}
