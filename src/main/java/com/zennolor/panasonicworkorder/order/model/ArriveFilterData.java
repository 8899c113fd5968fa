/*
 * Holds one pgdh string as the criterion a RecycleLiveData list filters by.
 */
package com.zennolor.panasonicworkorder.order.model;

import com.zennolor.panasonicworkorder.model.RecycleLiveData;

public class ArriveFilterData implements RecycleLiveData.FilterData {

    public ArriveFilterData(String pgdh) {
        this.pgdh = pgdh;
    }

    public String pgdh;//派工单号
}
