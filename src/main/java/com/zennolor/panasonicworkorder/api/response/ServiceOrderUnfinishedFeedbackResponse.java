/*
 * Holds one reply in memory: a result code, three optional text fields and a single nested record
 * under data. Nothing here validates or transforms values; each getter returns exactly what its
 * matching setter last stored. Unset fields keep Java defaults, null for references and 0 for
 * numbers. Reaching a record field means calling getData() and then a DataBean getter, so data
 * needs a null check first when it may never have been set.
 */
package com.zennolor.panasonicworkorder.api.response;

public class ServiceOrderUnfinishedFeedbackResponse {

        /**
         * This is a single record, not a list. It stays null until setData is called, so getData()
         * can return null.
         */
        private DataBean data;
        private String extendData;
        private String log;
        private String message;
        /**
         * Because this is a primitive int, an unset value reads as 0 and cannot be told apart from
         * an explicit 0.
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
         * This is a static nested class, so it can be created without an enclosing response, e.g.
         * new ServiceOrderUnfinishedFeedbackResponse.DataBean().
         */
        public static class DataBean {
            private String address;
            /**
             * createTime and lastUpdateTime are long here, while the beans in the other response
             * classes store these times as String, so moving values between them needs a
             * conversion.
             */
            private long createTime;
            private String feedback;
            private int feedbackId;
            /**
             * id is a String while feedbackId and userId are int, so these identifiers cannot be
             * compared with one another directly.
             */
            private String id;
            private long lastUpdateTime;
            /**
             * Coordinates are kept as text and nothing here parses them. A caller that needs
             * numbers must parse them and handle a null or malformed value itself.
             */
            private String latitude;
            private String longitude;
            private String pgdh;
            private String productCode;
            private int status;
            private int userId;
            private String userName;

            public String getAddress() {
                return address;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getFeedback() {
                return feedback;
            }

            public int getFeedbackId() {
                return feedbackId;
            }

            public String getId() {
                return id;
            }

            public long getLastUpdateTime() {
                return lastUpdateTime;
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

            public String getProductCode() {
                return productCode;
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

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFeedback(String feedback) {
                this.feedback = feedback;
            }

            public void setFeedbackId(int feedbackId) {
                this.feedbackId = feedbackId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastUpdateTime(long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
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

            public void setProductCode(String productCode) {
                this.productCode = productCode;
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
