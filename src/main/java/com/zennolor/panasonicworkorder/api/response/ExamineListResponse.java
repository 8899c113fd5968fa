/*
 * Holds one page of records as a plain data holder. The outer object carries the result envelope
 * (resultCode, message, log, extendData), DataBeanX carries the paging state and the page's
 * records, and each record is a DataBean. Nothing is computed or checked: every getter returns
 * exactly what the matching setter last stored, and unset fields keep Java's defaults of 0, false
 * or null. Callers read from the top down, through getData(), then getData() on that, then each
 * DataBean's getters.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;
import java.util.List;

public class ExamineListResponse {

    /**
     * data stays null until setData is called, so a caller reading paging fields or records must
     * check it first.
     */
    private DataBeanX data;
    private String extendData;
    private String log;
    private String message;
    /**
     * resultCode is a primitive int, so a response whose code was never set reads 0, and code
     * cannot tell an absent code from an explicit 0.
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
     * The paging numbers are stored as given, and none is checked against another. totalCount,
     * pageCount, currentPage and the size of data can therefore disagree, and only whatever fills
     * this object keeps them consistent.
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
         * Under JavaBeans naming, the pair isIsAsc and setIsAsc expose this field as a property
         * named isAsc, the same way isHasNext and setHasNext expose hasNext.
         */
        private boolean isAsc;
        private String orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        /**
         * Because of the wildcard type, elements read from sorts are known only as Object, and
         * nothing but null can be added through this reference.
         */
        private List<?> sorts;
        private int totalCount;
        private String values;
        /**
         * The records of the current page. The list reference is stored and returned without
         * copying, so changes a caller makes to the list from getData show up in this object.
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

        public List<?> getSorts() {
            return sorts;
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

        public void setSorts(List<?> sorts) {
            this.sorts = sorts;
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
         * Each record can be passed wherever RecycleItemModel is expected, and it is Serializable.
         * All its fields are int or String, so default Java serialization covers every one of
         * them. No serialVersionUID is declared, so the JVM derives one from the class structure,
         * and adding, removing or retyping a field changes it, which makes records serialized
         * earlier unreadable.
         */
        public static class DataBean implements RecycleItemModel, Serializable{

            private int applyUserId;
            private String applyUserName;
            private int auditId;
            /**
             * auditStatus and status are separate ints with no codes defined here. Each is stored
             * as given and reads 0 until it is set.
             */
            private int auditStatus;
            private int auditUserId;
            private String auditUserName;
            private String cause;
            /**
             * createTime and lastUpdateTime are kept as raw strings. No parsing or ordering by
             * time happens here, so any comparison is left to callers.
             */
            private String createTime;
            private String icon;
            /**
             * id is a String and reads null when unset, while applyUserId, auditId, auditUserId
             * and shopId are ints and read 0.
             */
            private String id;
            private String lastUpdateTime;
            private String pgdh;
            private String shopCode;
            private int shopId;
            private String shopName;
            private String soId;
            private int status;

            public int getApplyUserId() {
                return applyUserId;
            }

            public String getApplyUserName() {
                return applyUserName;
            }

            public int getAuditId() {
                return auditId;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public int getAuditUserId() {
                return auditUserId;
            }

            public String getAuditUserName() {
                return auditUserName;
            }

            public String getCause() {
                return cause;
            }

            public String getCreateTime() {
                return createTime;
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

            public String getPgdh() {
                return pgdh;
            }

            public String getShopCode() {
                return shopCode;
            }

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getSoId() {
                return soId;
            }

            public int getStatus() {
                return status;
            }

            public void setApplyUserId(int applyUserId) {
                this.applyUserId = applyUserId;
            }

            public void setApplyUserName(String applyUserName) {
                this.applyUserName = applyUserName;
            }

            public void setAuditId(int auditId) {
                this.auditId = auditId;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setAuditUserId(int auditUserId) {
                this.auditUserId = auditUserId;
            }

            public void setAuditUserName(String auditUserName) {
                this.auditUserName = auditUserName;
            }

            public void setCause(String cause) {
                this.cause = cause;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public void setPgdh(String pgdh) {
                this.pgdh = pgdh;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setSoId(String soId) {
                this.soId = soId;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
