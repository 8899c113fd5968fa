/*
 * Models a paged response of login records with the same three-layer shape as the paged list
 * response: an outer result code and String extras, a DataBeanX page envelope, and a list of
 * DataBean records. Here the envelope implements RecycleItemModel and the record does not. A whole
 * page can therefore be passed where that interface is expected, while a single record cannot.
 * Every class is a plain mutable bean that stores and returns exactly what it is given, with no
 * derived or checked values.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

public class LoginRecordResponse {

    private DataBeanX data;
    /**
     * extendData, log and message are Strings here, so assigning a non-String value in Java code
     * fails at compile time rather than as a runtime cast error.
     */
    private String extendData;
    private String log;
    private String message;
    /**
     * resultCode is a primitive int and reads 0 until set.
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
     * Paging fields are stored independently and never recomputed. For instance, pageCount is not
     * derived from totalCount and pageItemNum, so 25 items at 10 per page give pageCount 3 only if
     * the code filling the object sets it.
     */
    public static class DataBeanX  implements RecycleItemModel{

        private int begin;
        private int currentPage;
        private int end;
        private String groupBy;
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        /**
         * isAsc uses the isIsAsc/setIsAsc pair, which JavaBeans introspection maps to a property
         * named isAsc.
         */
        private boolean isAsc;
        private String orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        private int totalCount;
        private String values;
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

        /**
         * Returns the stored list reference, so the caller shares it with this object; it stays
         * null until setData runs.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * DataBean implements neither RecycleItemModel nor Serializable, unlike the inventory
         * record, so it can't be passed where either of those types is required.
         */
        public static class DataBean {

            private String createTime;
            /**
             * id is a String while logId, status and userId are primitive ints, so in an unset
             * record id reads null and the three ints read 0.
             */
            private String id;
            private String lastUpdateTime;
            private String logDevice;
            private int logId;
            private String logType;
            private int status;
            private int userId;

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getLogDevice() {
                return logDevice;
            }

            public int getLogId() {
                return logId;
            }

            public String getLogType() {
                return logType;
            }

            public int getStatus() {
                return status;
            }

            public int getUserId() {
                return userId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setLogDevice(String logDevice) {
                this.logDevice = logDevice;
            }

            public void setLogId(int logId) {
                this.logId = logId;
            }

            public void setLogType(String logType) {
                this.logType = logType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
