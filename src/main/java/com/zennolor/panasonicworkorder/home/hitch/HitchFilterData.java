/*
 * Filter for the hitch list; HitchLiveData passes its cplx value to every product request.
 */
package com.zennolor.panasonicworkorder.home.hitch;

import com.zennolor.panasonicworkorder.model.RecycleLiveData;

public class HitchFilterData implements RecycleLiveData.FilterData {
    public String cplx;
}
