/*
 * Mutable holder for filter and paging values. SortOrderLiveData copies it field by field into
 * OrderListRequestModel and overwrites currentPage on each refresh or load-more.
 */
package com.zennolor.panasonicworkorder.sort.model;

import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单分页。筛选数据
 */
public class OrderListFilterData implements RecycleLiveData.FilterData {
    public int currentPage;
    public int pageNum;
    public String appointTimeType;
    public List<String> pgly;
    public List<String> fwlx = new ArrayList<>();
    public List<String> orderStatus = new ArrayList<>();
    public String orderBy;
    public boolean isAsc;
    public String gcsbh ="";
}
