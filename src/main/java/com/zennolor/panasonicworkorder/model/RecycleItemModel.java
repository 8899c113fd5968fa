/*
 * Marker interface for items a recycler list can hold; it declares no methods.
 */
package com.zennolor.panasonicworkorder.model;

public interface RecycleItemModel {

    //暂无方法，标识即可
}
