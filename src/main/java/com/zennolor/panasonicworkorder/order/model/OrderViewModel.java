/*
 * Gives the order list screen one OrderLiveData, created on first request and then reused for the
 * ViewModel's lifetime.
 */
package com.zennolor.panasonicworkorder.order.model;

import androidx.lifecycle.ViewModel;

import com.zennolor.panasonicworkorder.order.livedata.OrderLiveData;

public class OrderViewModel extends ViewModel {
    private OrderLiveData orderLiveData;

    public OrderLiveData getOrderLiveData() {
        if (orderLiveData == null) {
            orderLiveData = new OrderLiveData();
        }
        return orderLiveData;
    }

}
