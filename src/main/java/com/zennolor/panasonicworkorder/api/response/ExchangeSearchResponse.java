/*
 * Carries a search result as a flat list of the same record type ExchangeListResponse uses. The
 * list sits inside the usual resultCode, message, log and extendData envelope, with no paging
 * fields.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class ExchangeSearchResponse {

    private String extendData;
    private String log;
    private String message;
    private int resultCode;
    /**
     * Elements are ExchangeListResponse.DataBeanX.DataBean, so a change to that nested class also
     * changes this response. The list is null until set and is stored without copying.
     */
    private List<ExchangeListResponse.DataBeanX.DataBean> data;

    public List<ExchangeListResponse.DataBeanX.DataBean> getData() {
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

    public void setData(List<ExchangeListResponse.DataBeanX.DataBean> data) {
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
