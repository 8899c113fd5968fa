/*
 * Holds one page of order records as nested data. An outer envelope keeps a result code, message,
 * log and extra data. DataBeanX keeps the paging counters, and its list holds DataBean records.
 * Every class is a mutable bean with a no-argument constructor and plain getters and setters, so
 * reading a record means following getData(), then getData() again, then the list. No method
 * checks or computes anything, and values read back are exactly what was last set, or Java
 * defaults (0, false, null) when nothing was set, apart from the finish flag.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class OrderRecordResponse {

    /**
     * Null until setData is called, so a caller must check it before chaining getData().getData(),
     * or the chain throws NullPointerException.
     */
    private DataBeanX data;
    /**
     * extendData, log and message are Strings here, while other responses type the same envelope
     * members as Object, so shared handling code cannot assume one type.
     */
    private String extendData;
    private String log;
    private String message;
    /**
     * Primitive int, so an absent code reads as 0 rather than null, and this class attaches no
     * meaning to any value.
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
     * Paging block. The counters are stored independently: nothing keeps currentPage, pageNum,
     * pageCount, begin, end, pageStart and totalCount consistent with each other or with the size
     * of the data list, so a caller must not assume, for example, that data.size() equals
     * pageItemNum.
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
         * Exposed through isIsAsc, which under the JavaBeans is-prefix rule names a property
         * isAsc, just as isHasNext names hasNext; renaming these methods changes the property
         * names that accessor-based tools see.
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
         * Stored as given and returned by reference, so changes made through the list returned by
         * getData show up in this object; null when never set.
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One order record. Each setter only assigns, so a record can be partly filled, with nulls
         * and zeros in any field that was never set.
         */
        public static class DataBean {

            private int recordId;
            private String userName;
            private String sendUserName;
            private String pgdh;
            private String beforeFwlx;
            /**
             * orderStatus, operationType, status and recordSource are bare int codes; no constants
             * or checks here restrict their values, and an unset one reads as 0.
             */
            private int orderStatus;
            private int operationType;
            private int userId;
            private int status;
            private String sendUserCode;
            private String userCode;
            private String yy;
            private int shopId;
            private String sendUserId;
            /**
             * createTime, lastUpdateTime and opTime are Strings that are never parsed here, so
             * comparing them with compareTo orders them as text unless the caller converts them
             * first.
             */
            private String createTime;
            private int soId;
            /**
             * id is a String while recordId, userId, shopId and soId are ints, and sendUserId is a
             * String while userId is an int, so code matching identifiers across these fields must
             * convert types first.
             */
            private String id;
            private String ycjl;
            private String shopCode;
            private String shopName;
            private String lastUpdateTime;
            private String opTime;
            private int recordSource;

            //是否为完成工单项
            private boolean isFinish = true;


            public int getRecordId() {
                return recordId;
            }

            public String getUserName() {
                return userName;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public String getPgdh() {
                return pgdh;
            }

            public String getBeforeFwlx(){
                return beforeFwlx;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getOperationType() {
                return operationType;
            }

            public int getUserId() {
                return userId;
            }

            public int getStatus() {
                return status;
            }

            public String getSendUserCode() {
                return sendUserCode;
            }

            public String getUserCode() {
                return userCode;
            }

            public String getYy() {
                return yy;
            }

            public int getShopId() {
                return shopId;
            }

            public String getSendUserId() {
                return sendUserId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getSoId() {
                return soId;
            }

            public String getId() {
                return id;
            }

            public String getYcjl() {
                return ycjl;
            }

            public String getShopCode() {
                return shopCode;
            }

            public String getShopName() {
                return shopName;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getOpTime() {
                return opTime;
            }

            public int getRecordSource() {
                return recordSource;
            }

            /**
             * Unlike every other field, this flag starts as true rather than the Java default, so
             * a record whose flag is never set counts as finished. Under the JavaBeans convention
             * this getter and setFinish describe a property named finish while the field is named
             * isFinish, so field-based and accessor-based tools see different names.
             */
            public boolean isFinish() {
                return isFinish;
            }

            public void setFinish(boolean finish) {
                isFinish = finish;
            }


            /**
             * These three Strings are declared after the accessors but behave like the other
             * fields: null until their setters run.
             */
            private String smdwdz;
            private String smdwdzbq;
            private String smdwjwd;

            public String getSmdwdz() {
                return smdwdz;
            }

            public void setSmdwdz(String smdwdz) {
                this.smdwdz = smdwdz;
            }

            public String getSmdwdzbq() {
                return smdwdzbq;
            }

            public void setSmdwdzbq(String smdwdzbq) {
                this.smdwdzbq = smdwdzbq;
            }

            public String getSmdwjwd() {
                return smdwjwd;
            }

            public void setSmdwjwd(String smdwjwd) {
                this.smdwjwd = smdwjwd;
            }

            /**
             * None of the setters trims, validates or rejects null or out-of-range values.
             */
            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public void setPgdh(String pgdh) {
                this.pgdh = pgdh;
            }

            public void setBeforeFwlx(String beforeFwlx) {
                this.beforeFwlx = beforeFwlx;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOperationType(int operationType) {
                this.operationType = operationType;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSendUserCode(String sendUserCode) {
                this.sendUserCode = sendUserCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public void setYy(String yy) {
                this.yy = yy;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setSendUserId(String sendUserId) {
                this.sendUserId = sendUserId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setSoId(int soId) {
                this.soId = soId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setYcjl(String ycjl) {
                this.ycjl = ycjl;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setOpTime(String opTime) {
                this.opTime = opTime;
            }

            public void setRecordSource(int recordSource) {
                this.recordSource = recordSource;
            }

        }
    }
}
