/*
 * Carries a search result: an envelope with result code, message, log and extra data, plus a flat
 * list of order items. The list reuses the item type nested in OrderListResponseModel, and unlike
 * the paged responses beside it there is no paging block.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class OrderSearchResponse {

    private String extendData;
    private String log;
    private String message;
    private int resultCode;
    private List<OrderListResponseModel.DataBeanX.DataBean> data;

    public String getExtendData() {
        return extendData;
    }

    public String getLog() {
        return log;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<OrderListResponseModel.DataBeanX.DataBean> getData() {
        return data;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setData(List<OrderListResponseModel.DataBeanX.DataBean> data) {
        this.data = data;
    }

}
