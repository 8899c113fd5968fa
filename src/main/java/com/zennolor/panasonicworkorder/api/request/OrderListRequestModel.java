/*
 * Gathers the filter, paging and sort parameters of a list query into public fields, which the
 * only constructor fills in one step and any code may read or overwrite afterwards.
 */
package com.zennolor.panasonicworkorder.api.request;

import java.util.List;

public class OrderListRequestModel {

    /**
     * gcsbh is not a constructor parameter, so it stays null unless code assigns it directly after
     * construction.
     */
    public String gcsbh;
    /**
     * 服务类型
     */
    public List<String> fwlx;
    /**
     * 工单状态
     */
    public List<String> orderStatus;
    /**
     * 预约时间whereValue
     */
    public String appointTimeType;
    /**
     * 派工来源
     */
    public List<String> pgly;
    /**
     * 当前页
     */
    public int currentPage;
    /**
     * 每页记录数
     */
    public int pageNum;
    /**
     * 排序
     */
    public String orderBy;
    /**
     * 是否升序
     */
    public boolean isAsc;

    /**
     * The lists are stored as passed, not copied. The parameter asc is written to the field isAsc,
     * and nothing checks currentPage or pageNum for zero or negative values.
     */
    public OrderListRequestModel(List<String> fwlx, List<String> orderStatus, String appointTimeType,
                                 List<String> pgly, int currentPage, int pageNum,
                                 String orderBy, boolean asc) {
        this.fwlx = fwlx;
        this.orderStatus = orderStatus;
        this.appointTimeType = appointTimeType;
        this.pgly = pgly;
        this.currentPage = currentPage;
        this.pageNum = pageNum;
        this.orderBy = orderBy;
        isAsc = asc;
    }
}
