/*
 * Creates one SortOrderLiveData on the first getOrderLiveData call and returns that instance
 * afterwards, so its page counter and flag persist while the view model lives.
 */
package com.zennolor.panasonicworkorder.sort.model;

import androidx.lifecycle.ViewModel;

import com.zennolor.panasonicworkorder.sort.livedata.SortOrderLiveData;

/**
 * 订单分页
 */
public class SortOrderViewModel extends ViewModel {

    private SortOrderLiveData orderLiveData;

    public SortOrderLiveData getOrderLiveData() {
        if (orderLiveData == null) {
            orderLiveData = new SortOrderLiveData();
        }
        return orderLiveData;
    }
}
