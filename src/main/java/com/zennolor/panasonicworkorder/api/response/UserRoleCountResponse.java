/*
 * Holds a role-dependent count reply built by Gson: data carries two int counts and extendData two
 * strings, each keyed in JSON as "0" and "1", which @SerializedName maps onto fields because Java
 * names cannot be digits.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * 更据不同角色来获取首页数字展示的
 */
public class UserRoleCountResponse {

    private DataBean data;
    private ExtendDataBean extendData;
    private Object log;
    /**
     * log and message are typed Object, so Gson keeps whatever JSON shape arrives, for example a
     * string as String and a number as Double.
     */
    private Object message;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public ExtendDataBean getExtendData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExtendData(ExtendDataBean extendData) {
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

    public static class DataBean {

        /**
         * Only keys "0" and "1" are read; other keys in the object are ignored, and a missing one
         * leaves its count at 0.
         */
        @SerializedName("0")
        private int count0;
        @SerializedName("1")
        private int count1;

        public int getCount0() {
            return count0;
        }

        public int getCount1() {
            return count1;
        }

        public void setCount0(int count0) {
            this.count0 = count0;
        }

        public void setCount1(int count1) {
            this.count1 = count1;
        }
    }

    public static class ExtendDataBean {

        /**
         * Uses the same keys as DataBean, so value0 shares its key with count0 and value1 with
         * count1; a missing key leaves null.
         */
        @SerializedName("0")
        private String value0;
        @SerializedName("1")
        private String value1;

        public String getValue0() {
            return value0;
        }

        public String getValue1() {
            return value1;
        }

        public void setValue0(String value0) {
            this.value0 = value0;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }
    }
}
