/*
 * Filter holding the order status strings to match, with currentPage and pageNum paging values for
 * a RecycleLiveData list.
 */
package com.zennolor.panasonicworkorder.order.model;

import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.ArrayList;

public class AttentionListFilter implements RecycleLiveData.FilterData {
    public ArrayList<String> serviceOrderStatus;
    public int currentPage;
    public int pageNum;
}
