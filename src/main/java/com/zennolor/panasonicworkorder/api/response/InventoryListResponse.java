/*
 * Models a paged list response in three layers. The outer object carries the result code and
 * loosely typed extras, its DataBeanX carries paging numbers and the page's records, and each
 * nested DataBean is one record. Reaching a record means calling getData() twice, on the outer
 * object and then on DataBeanX, and either level may be null if it was never set. All three
 * classes are plain mutable beans: getters return fields as stored, and no paging value is derived
 * from another. The record type implements RecycleItemModel and Serializable and carries a
 * selection flag alongside its data fields.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;
import java.util.List;

public class InventoryListResponse {

    private DataBeanX data;
    /**
     * extendData, log and message are typed Object, so any value can be stored and a caller must
     * check the runtime type before casting. Unlike the other response classes, message here is
     * not a String.
     */
    private Object extendData;
    private Object log;
    private Object message;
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
     * Paging state is held as independent fields. Nothing ties hasNext or hasPre to currentPage
     * and pageCount, or totalCount to the size of the data list, so whoever fills it must keep
     * them consistent. For example, currentPage 3 of pageCount 3 should come with hasNext false,
     * yet setting it true is accepted.
     */
    public static class DataBeanX {

        private int begin;
        private int currentPage;
        private int end;
        private Object groupBy;
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        /**
         * isAsc is exposed through isIsAsc and setIsAsc. Under JavaBeans naming that pair forms a
         * property called isAsc, so code that binds by property name must use that name, not asc.
         */
        private boolean isAsc;
        private Object orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        private int totalCount;
        /**
         * groupBy, orderBy and values are Object, so their contents carry no type guarantee and
         * need a runtime check before use.
         */
        private Object values;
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

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this page; it is null until setData is called.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Implementing Serializable lets a record be written with Java serialization. That
         * succeeds only while the four Object-typed fields hold serializable values or null; any
         * other value makes writing throw NotSerializableException.
         */
        public static class DataBean implements RecycleItemModel,Serializable {

            private String bjdm;
            private String bjmc;
            private String bjth;
            private String cppl;
            private String cppldm;
            private String cpxh;
            private String createTime;
            private String hszx;
            private String hszxdm;
            /**
             * id and productUnitId are primitive ints, so an unset record reports 0 for each,
             * which can't be told apart from a real 0.
             */
            private int id;
            private String inserttime;
            /**
             * jtwz, tl, updatetime and wzdm are typed Object while the other text fields are
             * String, so code reading them must not assume a String.
             */
            private Object jtwz;
            private String lastUpdateTime;
            private int productUnitId;
            private String state;
            private int status;
            private String thms;
            private Object tl;
            private Object updatetime;
            private Object wzdm;
            /**
             * isSelect is not transient, so it is serialized with the data fields and a copy
             * restored from bytes keeps the flag. It starts false and changes only through
             * setSelect.
             */
            private boolean isSelect;

            public String getBjdm() {
                return bjdm;
            }

            public String getBjmc() {
                return bjmc;
            }

            public String getBjth() {
                return bjth;
            }

            public String getCppl() {
                return cppl;
            }

            public String getCppldm() {
                return cppldm;
            }

            public String getCpxh() {
                return cpxh;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHszx() {
                return hszx;
            }

            public String getHszxdm() {
                return hszxdm;
            }

            public int getId() {
                return id;
            }

            public String getInserttime() {
                return inserttime;
            }

            public Object getJtwz() {
                return jtwz;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public int getProductUnitId() {
                return productUnitId;
            }

            public String getState() {
                return state;
            }

            public int getStatus() {
                return status;
            }

            public String getThms() {
                return thms;
            }

            public Object getTl() {
                return tl;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public Object getWzdm() {
                return wzdm;
            }

            /**
             * isSelect and setSelect form a JavaBeans property named select, not isSelect, because
             * the boolean getter already starts with "is".
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setBjdm(String bjdm) {
                this.bjdm = bjdm;
            }

            public void setBjmc(String bjmc) {
                this.bjmc = bjmc;
            }

            public void setBjth(String bjth) {
                this.bjth = bjth;
            }

            public void setCppl(String cppl) {
                this.cppl = cppl;
            }

            public void setCppldm(String cppldm) {
                this.cppldm = cppldm;
            }

            public void setCpxh(String cpxh) {
                this.cpxh = cpxh;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHszx(String hszx) {
                this.hszx = hszx;
            }

            public void setHszxdm(String hszxdm) {
                this.hszxdm = hszxdm;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInserttime(String inserttime) {
                this.inserttime = inserttime;
            }

            public void setJtwz(Object jtwz) {
                this.jtwz = jtwz;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setProductUnitId(int productUnitId) {
                this.productUnitId = productUnitId;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setThms(String thms) {
                this.thms = thms;
            }

            public void setTl(Object tl) {
                this.tl = tl;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public void setWzdm(Object wzdm) {
                this.wzdm = wzdm;
            }
        }
    }
}
