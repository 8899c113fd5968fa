/*
 * Holds the result of adding a service-order comment: one DataBean record plus an int result code
 * and three Object-typed fields. DataBean stores the record's ids, names, address, feedback text,
 * coordinates and times through matching getters and setters. There is no conversion or checking,
 * so any field never set stays null or 0.
 */
package com.zennolor.panasonicworkorder.api.response;

public class ServiceOrderCommentAddResponse {

    /**
     * A single record, not a list; null until setData is called.
     */
    private DataBean data;
    private int resultCode;
    private Object message;
    private Object extendData;
    private Object log;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    /**
     * Comment record; unlike the series and type entries, it does not implement IItemData and has
     * no title or selection flag.
     */
    public static class DataBean {

        private String address;
        private String clientName;
        /**
         * commentId is an int separate from the String id, so the record has two identifiers that
         * nothing here relates.
         */
        private int commentId;
        /**
         * createTime and lastUpdateTime are longs here, while the list and form responses keep
         * their times as Strings; when unset they read as 0.
         */
        private long createTime;
        private String feedback;
        private String id;
        private long lastUpdateTime;
        /**
         * latitude and longitude are typed Object, so a reader must check the runtime type before
         * treating them as numbers; they are null when absent.
         */
        private Object latitude;
        private Object longitude;
        private String pgdh;
        /**
         * shopId is Object while shopName is a String; the two are set independently and nothing
         * ties them together.
         */
        private Object shopId;
        private String shopName;
        /**
         * status and userId are ints that default to 0 when never set.
         */
        private int status;
        private int userId;
        private String userName;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public String getPgdh() {
            return pgdh;
        }

        public void setPgdh(String pgdh) {
            this.pgdh = pgdh;
        }

        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
