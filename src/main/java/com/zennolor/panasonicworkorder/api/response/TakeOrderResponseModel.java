/*
 * Holds a result envelope whose data is one OrderListResponseModel.DataBeanX.DataBean, the same
 * class as an order-list record, read and written through plain getters and setters.
 */
package com.zennolor.panasonicworkorder.api.response;

public class TakeOrderResponseModel {
    /**
     * Null until setData runs; the getter returns this same object, not a copy.
     */
    private OrderListResponseModel.DataBeanX.DataBean data;
    private String extendData;
    private String log;
    private String message;
    private int resultCode;

    public OrderListResponseModel.DataBeanX.DataBean getData() {
        return data;
    }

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

    public void setData(OrderListResponseModel.DataBeanX.DataBean data) {
        this.data = data;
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
}
