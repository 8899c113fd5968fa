/*
 * Wraps a list of recycle items under one heading, so an adapter can show a whole set of records
 * as a single list entry.
 */
package com.zennolor.panasonicworkorder.order.model;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

public class ArriveModel implements RecycleItemModel{
    public String title;
    public String time;
    public List<RecycleItemModel> arrayList;

    /**
     * The time argument is stored in title, and time keeps its default value.
     */
    public ArriveModel(List<RecycleItemModel> arrayList, String time) {
        this.title = time;
        this.arrayList = arrayList;
    }
}
