/*
 * Keeps one lazily created BusinessLiveData, so the stream and its paging state live as long as
 * this ViewModel.
 */
package com.zennolor.panasonicworkorder.home.business;

import androidx.lifecycle.ViewModel;

public class BusinessViewModel extends ViewModel {

    private BusinessLiveData businessLiveData;

    public BusinessLiveData getBusinessLiveData() {
        if (businessLiveData == null) {
            businessLiveData = new BusinessLiveData();
        }
        return businessLiveData;
    }
}
