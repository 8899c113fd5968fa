/*
 * Holds a result envelope whose data is a single record with begin and end address, latitude,
 * longitude and time, plus ids, date, status and user name, exposed only through plain getters and
 * setters with no checks.
 */
package com.zennolor.panasonicworkorder.api.response;

public class SignResponse {

    /**
     * A single DataBean rather than a list, and null until setData is called.
     */
    private DataBean data;
    private String extendData;
    private String log;
    private String message;
    /**
     * Defaults to 0 if never set.
     */
    private int resultCode;

    public DataBean getData() {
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

    public void setData(DataBean data) {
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

    /**
     * Unlike ServiceShopResponse.DataBean it implements neither Serializable nor any interface, so
     * Java serialization of an instance fails.
     */
    public static class DataBean {
        private String beginAddress;
        /**
         * Latitude and longitude are kept as Strings here and in the other three coordinate
         * fields, so callers must parse them before doing any math and handle null when a value is
         * absent.
         */
        private String beginLatitude;
        private String beginLongitude;
        /**
         * The begin and end times are separate text fields, and nothing here checks that the end
         * comes after the begin or that both are present.
         */
        private String beginTime;
        private String createTime;
        private String endAddress;
        private String endLatitude;
        private String endLongitude;
        private String endTime;
        /**
         * As an int this reads 0 when absent; signId, status and userId behave the same way.
         */
        private int evectionId;
        /**
         * Unlike signId and userId this identifier is a String, so comparing it with those ints
         * needs a conversion.
         */
        private String id;
        private String lastUpdateTime;
        private String signDate;
        private int signId;
        private int status;
        private int userId;
        private String userName;

        public String getBeginAddress() {
            return beginAddress;
        }

        public String getBeginLatitude() {
            return beginLatitude;
        }

        public String getBeginLongitude() {
            return beginLongitude;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndLatitude() {
            return endLatitude;
        }

        public String getEndLongitude() {
            return endLongitude;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getEvectionId() {
            return evectionId;
        }

        public String getId() {
            return id;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getSignDate() {
            return signDate;
        }

        public int getSignId() {
            return signId;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * The begin and end setters are independent of each other, so a record can carry an end
         * position without a begin position.
         */
        public void setBeginAddress(String beginAddress) {
            this.beginAddress = beginAddress;
        }

        public void setBeginLatitude(String beginLatitude) {
            this.beginLatitude = beginLatitude;
        }

        public void setBeginLongitude(String beginLongitude) {
            this.beginLongitude = beginLongitude;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setEndLatitude(String endLatitude) {
            this.endLatitude = endLatitude;
        }

        public void setEndLongitude(String endLongitude) {
            this.endLongitude = endLongitude;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEvectionId(int evectionId) {
            this.evectionId = evectionId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public void setSignId(int signId) {
            this.signId = signId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
