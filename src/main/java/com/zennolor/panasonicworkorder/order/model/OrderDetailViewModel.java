/*
 * Holds the order status and order process LiveData for an order detail screen. Each is created on
 * its first request and then reused for the ViewModel's lifetime, so every observer shares the
 * same instance.
 */
package com.zennolor.panasonicworkorder.order.model;

import androidx.lifecycle.ViewModel;

import com.zennolor.panasonicworkorder.order.livedata.OrderProcessLiveData;
import com.zennolor.panasonicworkorder.order.livedata.OrderStatusLiveData;

public class OrderDetailViewModel extends ViewModel {
    private OrderProcessLiveData processLiveData;
    private OrderStatusLiveData orderStatusLiveData;

    public OrderStatusLiveData getOrderStatusLiveData() {
        // Created on the first call; later calls return this same object.
        if (orderStatusLiveData == null) {
            orderStatusLiveData = new OrderStatusLiveData();
        }
        return orderStatusLiveData;
    }

    public OrderProcessLiveData getProcessLiveData() {
        if (processLiveData == null) {
            processLiveData = new OrderProcessLiveData();
        }

        return processLiveData;
    }
}
