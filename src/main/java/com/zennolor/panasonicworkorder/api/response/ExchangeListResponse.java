/*
 * Holds one page of records in the same envelope-plus-paging shape as the other list responses.
 * The outer object carries resultCode, message, log and extendData, DataBeanX carries the paging
 * fields and the page's records, and each record is a DataBean. DataBean is also the element type
 * of ExchangeSearchResponse, so its fields define what both responses carry. Every accessor only
 * stores or returns a field; nothing is derived or checked, and unset fields keep 0, false or
 * null.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

public class ExchangeListResponse {

    /**
     * data stays null until setData is called, so nested reads must check it first.
     */
    private DataBeanX data;
    private String extendData;
    private String log;
    private String message;
    /**
     * resultCode reads 0 when never set, so an absent code looks the same as an explicit 0.
     */
    private int resultCode;

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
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
     * Unlike ExamineListResponse.DataBeanX, this wrapper has no sorts field. Its paging values are
     * taken as given, with no check that totalCount, pageCount, currentPage and the size of data
     * agree.
     */
    public static class DataBeanX {

        private int begin;
        private int currentPage;
        private int end;
        private String groupBy;
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        /**
         * The accessors isIsAsc and setIsAsc expose this field as the JavaBeans property isAsc,
         * just as isHasNext exposes hasNext.
         */
        private boolean isAsc;
        private String orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        private int totalCount;
        private String values;
        /**
         * The page's records. The list is stored and returned by reference, so edits to the
         * returned list change this object.
         */
        private List<DataBean> data;

        public int getBegin() {
            return begin;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getEnd() {
            return end;
        }

        public String getGroupBy() {
            return groupBy;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public boolean isHasPaging() {
            return hasPaging;
        }

        public boolean isHasPre() {
            return hasPre;
        }

        public boolean isIsAsc() {
            return isAsc;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageItemNum() {
            return pageItemNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageStart() {
            return pageStart;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getValues() {
            return values;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setBegin(int begin) {
            this.begin = begin;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setHasPaging(boolean hasPaging) {
            this.hasPaging = hasPaging;
        }

        public void setHasPre(boolean hasPre) {
            this.hasPre = hasPre;
        }

        public void setIsAsc(boolean isAsc) {
            this.isAsc = isAsc;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageItemNum(int pageItemNum) {
            this.pageItemNum = pageItemNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageStart(int pageStart) {
            this.pageStart = pageStart;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setValues(String values) {
            this.values = values;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Implements RecycleItemModel but, unlike the examine record, not Serializable, so Java
         * object serialization rejects it. ExchangeSearchResponse uses this class as its element
         * type, so adding, renaming or retyping a field here changes both responses.
         */
        public static class DataBean implements RecycleItemModel {

            private String address;
            /**
             * bizDate, createTime and lastUpdateTime stay raw strings, and no date parsing happens
             * here.
             */
            private String bizDate;
            private String bizItem;
            private String cause;
            private String createTime;
            /**
             * exchangeId is an int that reads 0 when unset, while id is a String that reads null.
             */
            private int exchangeId;
            /**
             * icon exists on this record but not on ExchangeDetailResponse.DataBean.
             */
            private String icon;
            private String id;
            private String lastUpdateTime;
            private int status;
            private int userId;
            private String userName;
            /**
             * With the wildcard, elements come back only as Object. ExchangeDetailResponse types
             * its list of the same name as ResourcesBean, so code moving between the two must cast
             * elements read from this one.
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

            public String getIcon() {
                return icon;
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

            public List<?> getResources() {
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

            public void setIcon(String icon) {
                this.icon = icon;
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

            public void setResources(List<?> resources) {
                this.resources = resources;
            }
        }
    }
}
