/*
 * The same five-field result envelope as AccountingAreaResponse, except that data holds a single
 * DataBean. That DataBean holds twelve fields describing one record, including a list of resources
 * of unspecified element type. All types here are plain getter/setter beans with no logic, and
 * every reference field is null until set.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class AddExchangeResponse {

    /**
     * A single object rather than a list, so callers check for null instead of for an empty list.
     */
    private DataBean data;
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * resultCode defaults to 0 and is never interpreted here.
     */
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

    /**
     * A static nested class, so it can be created on its own and then passed to setData.
     */
    public static class DataBean {

        private String address;
        /**
         * bizDate, createTime and lastUpdateTime are plain Strings, so no date parsing or format
         * check happens, and any text is kept as set.
         */
        private String bizDate;
        private String bizItem;
        private String cause;
        private String createTime;
        /**
         * exchangeId is an int and id is a String. They are independent fields, and setting one
         * leaves the other unchanged.
         */
        private int exchangeId;
        private String id;
        private String lastUpdateTime;
        private int status;
        /**
         * userId and userName are set separately, and nothing here checks that they match.
         */
        private int userId;
        private String userName;
        /**
         * With the wildcard type List<?>, getResources only lets callers read elements as Object,
         * and setResources accepts a list of any element type.
         */
        private List<?> resources;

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

        public List<?> getResources() {
            return resources;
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

        /**
         * The caller's list is stored by reference, not copied.
         */
        public void setResources(List<?> resources) {
            this.resources = resources;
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
