/*
 * Holds a search-inspect result whose data is an ArrayList of
 * InspectListResponse.DataBeanX.DataBean entries, reusing that nested entry type rather than
 * declaring its own. It also keeps an int result code and three Object-typed fields.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.ArrayList;

public class SearchInspectResponse {

    /**
     * Typed as ArrayList rather than List, so setData only accepts an ArrayList; it is null until
     * set.
     */
    private ArrayList<InspectListResponse.DataBeanX.DataBean> data;
    private int resultCode;
    private Object message;
    private Object extendData;
    private Object log;

    public ArrayList<InspectListResponse.DataBeanX.DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<InspectListResponse.DataBeanX.DataBean> data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Object getExtendData() {
        return extendData;
    }

    public void setExtendData(Object extendData) {
        this.extendData = extendData;
    }

    public Object getLog() {
        return log;
    }

    public void setLog(Object log) {
        this.log = log;
    }
}
