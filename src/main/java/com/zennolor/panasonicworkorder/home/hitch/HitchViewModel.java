/*
 * Keeps one HitchLiveData per ViewModel, created on the first call and returned on every later
 * call.
 */
package com.zennolor.panasonicworkorder.home.hitch;

import androidx.lifecycle.ViewModel;

public class HitchViewModel extends ViewModel {
    private HitchLiveData hitchLiveData;

    public HitchLiveData getHitchLiveData() {
        if (hitchLiveData == null) {
            hitchLiveData = new HitchLiveData();
        }
        return hitchLiveData;
    }
}
