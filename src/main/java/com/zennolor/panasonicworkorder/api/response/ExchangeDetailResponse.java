/*
 * Holds the result of a single-record detail request. The outer object carries resultCode,
 * message, log and extendData, DataBean holds one record's fields, and each entry of its resources
 * list is a ResourcesBean. The classes only store and return values; no field is validated,
 * converted or derived, and unset fields keep Java's defaults of 0 or null. Callers walk
 * getData(), then getResources(), then each ResourcesBean's getters.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class ExchangeDetailResponse {

    /**
     * Unlike the list responses, data here is a single DataBean rather than a paging wrapper. It
     * stays null until setData is called.
     */
    private DataBean data;
    private String extendData;
    private String log;
    private String message;
    /**
     * resultCode is a primitive, so a code that was never set reads 0, the same as an explicit 0.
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
     * ExchangeListResponse's record type has these same fields plus icon, with its resources left
     * untyped. This class is separate from it, so a field added to either one is not seen in the
     * other.
     */
    public static class DataBean {

        private String address;
        /**
         * bizDate, createTime and lastUpdateTime are raw strings, and no date parsing or
         * validation happens here.
         */
        private String bizDate;
        private String bizItem;
        private String cause;
        private String createTime;
        /**
         * exchangeId is an int and reads 0 when unset, while id is a String and reads null.
         */
        private int exchangeId;
        private String id;
        private String lastUpdateTime;
        private int status;
        private int userId;
        private String userName;
        /**
         * Elements are typed as ResourcesBean, so they can be read without casting. The list
         * reference is stored and returned without copying.
         */
        private List<ResourcesBean> resources;

        public String getAddress() {
            return address;
        }

        public String getBizDate() {
            return bizDate;
        }

        public String getBizItem() {
            return bizItem;
        }

        public String getCause() {
            return cause;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getExchangeId() {
            return exchangeId;
        }

        public String getId() {
            return id;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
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

        public List<ResourcesBean> getResources() {
            return resources;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBizDate(String bizDate) {
            this.bizDate = bizDate;
        }

        public void setBizItem(String bizItem) {
            this.bizItem = bizItem;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExchangeId(int exchangeId) {
            this.exchangeId = exchangeId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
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

        public void setResources(List<ResourcesBean> resources) {
            this.resources = resources;
        }

        /**
         * One entry of the resources list. Its int fields (resourceId, resourceType, status,
         * userId, StringId) read 0 when unset, and its String fields read null.
         */
        public static class ResourcesBean {

            private String createTime;
            private String czm;
            private String id;
            private String lastUpdateTime;
            private String pgdh;
            private int resourceId;
            private int resourceType;
            private int status;
            private String tplj;
            private String tpmc;
            private int userId;
            /**
             * The field is named StringId with a capital S, and its accessors are getStringId and
             * setStringId. The setter assigns it without this because its parameter, stringId,
             * differs in case and so does not shadow the field.
             */
            private int StringId;

            public String getCreateTime() {
                return createTime;
            }

            public String getCzm() {
                return czm;
            }

            public String getId() {
                return id;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getPgdh() {
                return pgdh;
            }

            public int getResourceId() {
                return resourceId;
            }

            public int getResourceType() {
                return resourceType;
            }

            public int getStatus() {
                return status;
            }

            public int getStringId() {
                return StringId;
            }

            public String getTplj() {
                return tplj;
            }

            public String getTpmc() {
                return tpmc;
            }

            public int getUserId() {
                return userId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCzm(String czm) {
                this.czm = czm;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setPgdh(String pgdh) {
                this.pgdh = pgdh;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStringId(int stringId) {
                StringId = stringId;
            }

            public void setTplj(String tplj) {
                this.tplj = tplj;
            }

            public void setTpmc(String tpmc) {
                this.tpmc = tpmc;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
