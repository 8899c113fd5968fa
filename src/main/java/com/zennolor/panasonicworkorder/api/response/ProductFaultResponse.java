/*
 * Holds a page of product fault entries. The envelope keeps a result code and untyped extra data,
 * log and message, DataBeanX keeps the paging counters, and its list holds DataBean fault records.
 * Each fault record implements RecycleItemModel so it can be passed where that type is expected,
 * yet declares only plain getters and setters. As with the other paged responses, reading a record
 * means following getData() twice and checking for null at each step, since no field is
 * initialised.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

public class ProductFaultResponse {

    /**
     * Null until setData runs.
     */
    private DataBeanX data;
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * Primitive int: an unset code reads as 0, and this class gives no value a meaning.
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
     * Paging block. begin, end, pageStart, currentPage, pageNum and pageCount are stored
     * independently; nothing derives one from another or checks them against totalCount or the
     * list size, so for example end minus begin need not match data.size().
     */
    public static class DataBeanX {

        private int begin;
        private int currentPage;
        private int end;
        /**
         * groupBy, orderBy and values are Object, so their runtime type depends on whatever set
         * them, and callers must check it before casting.
         */
        private Object groupBy;
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        /**
         * Read through isIsAsc, which under the JavaBeans is-prefix rule names a property isAsc;
         * renaming that method renames the property.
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
         * Stored by reference and returned as is, so edits through the returned list change this
         * object.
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Fault record. Both timestamps, updateUser and status are typed as Object, so unlike the
         * String timestamps in the category and order records they have no fixed type and must be
         * checked before use.
         */
        public static class DataBean implements RecycleItemModel {

            private Object lastUpdateTime;
            private String faultCode;
            private String suitableProduct;
            private Object createTime;
            private String solution;
            private String id;
            private Object updateUser;
            /**
             * faultId is an int kept separately from the String id; nothing links the two.
             */
            private int faultId;
            /**
             * detectionContent, solution and faultReason are stored as given, with no length or
             * format check.
             */
            private String detectionContent;
            private String cplx;
            private Object status;
            private String faultName;
            private String faultReason;

            public Object getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getFaultCode() {
                return faultCode;
            }

            public String getSuitableProduct() {
                return suitableProduct;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public String getSolution() {
                return solution;
            }

            public String getId() {
                return id;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public int getFaultId() {
                return faultId;
            }

            public String getDetectionContent() {
                return detectionContent;
            }

            public String getCplx() {
                return cplx;
            }

            public Object getStatus() {
                return status;
            }

            public String getFaultName() {
                return faultName;
            }

            public String getFaultReason() {
                return faultReason;
            }

            public void setLastUpdateTime(Object lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setFaultCode(String faultCode) {
                this.faultCode = faultCode;
            }

            public void setSuitableProduct(String suitableProduct) {
                this.suitableProduct = suitableProduct;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setSolution(String solution) {
                this.solution = solution;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }

            public void setFaultId(int faultId) {
                this.faultId = faultId;
            }

            public void setDetectionContent(String detectionContent) {
                this.detectionContent = detectionContent;
            }

            /**
             * Setters only assign; they accept null and never validate, so a partly filled record
             * is possible.
             */
            public void setCplx(String cplx) {
                this.cplx = cplx;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setFaultName(String faultName) {
                this.faultName = faultName;
            }

            public void setFaultReason(String faultReason) {
                this.faultReason = faultReason;
            }
        }
    }
}
