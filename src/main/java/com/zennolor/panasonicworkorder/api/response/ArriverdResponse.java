/*
 * Holds a response envelope whose data is a single DataBean carrying an address, a latitude, a
 * longitude and a pgdh value, all as Strings; accessors store and return each value unchanged.
 */
package com.zennolor.panasonicworkorder.api.response;

public class ArriverdResponse {

    /**
     * A single object rather than a list; null until setData runs.
     */
    private DataBean data;
    private Object extendData;
    private Object log;
    private Object message;
    private int resultCode;

    public DataBean getData() {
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

    public void setData(DataBean data) {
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

    public static class DataBean {

        private String address;
        /**
         * Coordinates are Strings, not doubles as in ArriveListResponse entries; numeric use needs
         * Double.parseDouble, which throws on null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String pgdh;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPgdh() {
            return pgdh;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setPgdh(String pgdh) {
            this.pgdh = pgdh;
        }
    }
}
