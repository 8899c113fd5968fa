/*
 * Wraps a list of strings in a result envelope whose extendData, log and message are typed Object
 * rather than String. Callers must check the runtime type or call toString before using those
 * three values.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class FindChangeFwlxResponse {

    private Object extendData;
    private Object log;
    private Object message;
    /**
     * resultCode is a primitive and reads 0 when it was never set.
     */
    private int resultCode;
    /**
     * data holds plain strings with no further structure. It stays null until setData is called,
     * and the list is stored without copying.
     */
    private List<String> data;

    public List<String> getData() {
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

    public void setData(List<String> data) {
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
