/*
 * Holds a paged response: the envelope carries a DataBeanX page object, which in turn carries
 * paging figures and a list of DataBean entries, each with a String id, an address, a latitude and
 * longitude pair, timestamps kept as Strings and integer ids and status. All members are plain
 * fields whose accessors store and return values unchanged, with no checks and no copies. Paging
 * values are independent of each other and of the list, so they agree only if whoever sets them
 * keeps them in step.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

/**
 * Same envelope fields as AllEngineerResponse, but data is a single page object rather than a
 * list.
 */
public class ArriveListResponse {

    /**
     * Null until setData runs, so reaching the entry list means checking both this object and its
     * own data list.
     */
    private DataBeanX data;
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * Primitive result code; reads 0 if never set.
     */
    private int resultCode;

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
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
     * Page wrapper whose counters are stored exactly as set: setting totalCount to 25 with
     * pageItemNum 10 leaves pageCount at whatever it was, 0 by default, and hasNext does not
     * follow from currentPage or pageCount.
     */
    public static class DataBeanX {

        private int begin;
        private int currentPage;
        private int end;
        /**
         * groupBy, orderBy and values are Object here, whereas the matching fields in
         * AttentionListResponse are String.
         */
        private Object groupBy;
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        /**
         * The field isAsc has accessors isIsAsc and setIsAsc, so bean-style tools name the
         * property isAsc.
         */
        private boolean isAsc;
        private Object orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        private int totalCount;
        private Object values;
        /**
         * Page entries; null until set, and the list size is not checked against pageItemNum,
         * begin or end.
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

        public Object getGroupBy() {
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

        public Object getOrderBy() {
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

        public Object getValues() {
            return values;
        }

        /**
         * Returns the stored list itself, so edits through it change this page.
         */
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

        public void setGroupBy(Object groupBy) {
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

        public void setOrderBy(Object orderBy) {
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

        public void setValues(Object values) {
            this.values = values;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry in the page. Unlike the matching record in ArriverdResponse, coordinates are
         * doubles here, so an unset entry reports latitude and longitude of 0.0 rather than null.
         */
        public static class DataBean {

            private String address;
            /**
             * Times are kept as raw Strings; nothing here parses them or checks their format, so
             * ordering entries by time means parsing them first.
             */
            private String createTime;
            private int feedbackId;
            /**
             * id is a String while feedbackId and userId are ints; the three are set
             * independently.
             */
            private String id;
            private String lastUpdateTime;
            private double latitude;
            private double longitude;
            private String pgdh;
            /**
             * int status with no range check; 0 when unset.
             */
            private int status;
            private int userId;
            private String userName;

            public String getAddress() {
                return address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getFeedbackId() {
                return feedbackId;
            }

            public String getId() {
                return id;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getPgdh() {
                return pgdh;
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

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFeedbackId(int feedbackId) {
                this.feedbackId = feedbackId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setPgdh(String pgdh) {
                this.pgdh = pgdh;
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
}
