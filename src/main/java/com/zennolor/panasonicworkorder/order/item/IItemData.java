/*
 * Items that can be picked from a list: a recycler row with a title and a selected flag,
 * serializable so whole lists can be passed in Intent extras.
 */
package com.zennolor.panasonicworkorder.order.item;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;

public interface IItemData extends RecycleItemModel, Serializable {
    boolean isSelect();
    void setSelect(boolean select);
    String getTitle();
}
