/*
 * Holds a send-SMS result as plain fields with getters and setters. data, extendData and log are
 * Object, while message is a String, unlike the Object message of most other responses here.
 * resultCode is an int that reads 0 when unset.
 */
package com.zennolor.panasonicworkorder.api.response;

public class SendSmsResponseModel {
    private Object data;
    private Object extendData;
    private Object log;
    private String message;
    private int resultCode;

    public Object getData() {
        return data;
    }

    public Object getExtendData() {
        return extendData;
    }

    public Object getLog() {
        return log;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setExtendData(Object extendData) {
        this.extendData = extendData;
    }

    public void setLog(Object log) {
        this.log = log;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
