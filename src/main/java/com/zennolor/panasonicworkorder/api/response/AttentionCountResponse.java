/*
 * Holds a response envelope whose payload is a single int in data, alongside the result code and
 * three Object slots; all accessors store and return values unchanged.
 */
package com.zennolor.panasonicworkorder.api.response;

public class AttentionCountResponse {

    /**
     * Primitive, so a response whose count was never set reads 0, indistinguishable from a real
     * count of zero.
     */
    private int data;
    private Object extendData;
    private Object log;
    private Object message;
    private int resultCode;

    public int getData() {
        return data;
    }

    public Object getExtendData() {
        return extendData;
    }

    public Object getLog() {
        return log;
    }

    public Object getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setExtendData(Object extendData) {
        this.extendData = extendData;
    }

    public void setLog(Object log) {
        this.log = log;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
