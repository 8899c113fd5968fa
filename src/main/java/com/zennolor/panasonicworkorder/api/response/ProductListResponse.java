/*
 * Holds a product-list reply as three nested plain beans. The outer class carries a result code, a
 * message, a log and extra data. DataBeanX carries counters and flags for one page of results plus
 * the row list, and DataBean holds one row's fields. Each class only stores what its setters
 * receive and returns it from its getters, with no checks, conversions or derived values, so any
 * agreement between fields is up to whoever fills them.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

/**
 * Top-level envelope: a caller reaches the rows through getData().getData(), and either step
 * returns null if its setter was never called.
 */
public class ProductListResponse {

    /**
     * Null until setData is called; nothing creates an empty DataBeanX by default.
     */
    private DataBeanX data;
    /**
     * Typed Object, like log and message below, so each holds whatever value was passed in, and a
     * reader must check its runtime type before casting.
     */
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * A primitive int, so an unset result code reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int resultCode;

    /**
     * Returns the same DataBeanX instance that was stored, not a copy, so changes made through it
     * are seen by every holder of this response.
     */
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
     * Static nested class, so its instances need no enclosing ProductListResponse and can be built
     * on their own.
     */
    public static class DataBeanX {

        /**
         * Counters kept as separate ints that default to 0; nothing derives one from another, so
         * begin and end, for example, are not recomputed when currentPage or pageItemNum change.
         */
        private int begin;
        private int currentPage;
        private int end;
        /**
         * groupBy, orderBy and values are Object-typed and stored exactly as given.
         */
        private Object groupBy;
        /**
         * Flags default to false and are stored, not computed, so hasNext can disagree with the
         * counters: with currentPage 3 and pageCount 3, hasNext still reads true if it was set to
         * true.
         */
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        /**
         * The field is named isAsc, so its getter is isIsAsc and its setter setIsAsc; under
         * JavaBeans naming, the property those two form is isAsc, not asc.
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
         * Row list for this page; null until setData is called, and its size is not tied to
         * pageItemNum or totalCount.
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

        /**
         * Boolean getters use the is prefix, so JavaBeans introspection exposes them as properties
         * named hasNext, hasPaging and hasPre.
         */
        public boolean isHasNext() {
            return hasNext;
        }

        public boolean isHasPaging() {
            return hasPaging;
        }

        public boolean isHasPre() {
            return hasPre;
        }

        /**
         * Returns the isAsc flag; see the field for how the doubled prefix maps to a property
         * name.
         */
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

        /**
         * Returned as the raw Object that was stored; callers must check its runtime type.
         */
        public Object getValues() {
            return values;
        }

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this
         * object's contents.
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

        /**
         * Paired with isIsAsc; renaming either one breaks the getter and setter pairing for
         * property isAsc.
         */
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

        /**
         * Stores pageNum independently of currentPage; neither setter updates the other.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageStart(int pageStart) {
            this.pageStart = pageStart;
        }

        /**
         * No check that totalCount is non-negative or at least the number of rows in data.
         */
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setValues(Object values) {
            this.values = values;
        }

        /**
         * Keeps the passed list reference rather than copying it, so later changes the caller
         * makes to that list appear here.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row of the list. Its fields mix String, int and Object types. Object-typed fields
         * carry whatever value was set and need a runtime type check before use, and int fields
         * read as 0 when unset.
         */
        public static class DataBean {

            private Object azdtjl;
            private String bxqnx;
            private String cbbz;
            private String cplx;
            private String cplxdm;
            private String cppl;
            private String cppldm;
            private Object cptbsm;
            private String cpxh;
            private String cpxl;
            private String cpxldm;
            /**
             * createTime, inserttime and lastUpdateTime are kept as raw Strings with no parsing or
             * format check.
             */
            private String createTime;
            private String d1bcsx;
            private String d2bcsx;
            private String d3bcsx;
            private Object dbaz;
            private Object gcdm;
            private String gcmc;
            private Object glqaz;
            private Object gmybbz;
            private Object gysdm;
            private Object gysmc;
            private Object hxlx;
            /**
             * id and productId are primitive ints, so a missing value reads as 0 rather than null.
             */
            private int id;
            private String inserttime;
            private Object jslx;
            private Object jxczf;
            private Object jxpbz;
            private Object jxzyf;
            private String lastUpdateTime;
            private String lcrq;
            private Object lkhbzfy;
            private Object lkjslt;
            private Object lxfy;
            private String pbfxxh;
            private int productId;
            private Object ptazf;
            private String pzfk;
            private Object qntcbs;
            private Object rxgzbcsx;
            private Object sfgmyb;
            private String ssrq;
            /**
             * state is a String and status an int; the two are stored separately, and neither
             * setter changes the other.
             */
            private String state;
            private int status;
            private String szytbz;
            private String tmdyz;
            /**
             * updatetime is Object-typed while inserttime is a String, so the two timestamps may
             * hold different kinds of value.
             */
            private Object updatetime;
            private Object wxdtjl;
            private Object ybazf;
            private String yxgzbcsx;
            private String yxlx;
            private Object zdazf;
            private Object zxazf;
            private Object zzrq;
            private Object zzschl;

            public Object getAzdtjl() {
                return azdtjl;
            }

            public String getBxqnx() {
                return bxqnx;
            }

            public String getCbbz() {
                return cbbz;
            }

            public String getCplx() {
                return cplx;
            }

            public String getCplxdm() {
                return cplxdm;
            }

            public String getCppl() {
                return cppl;
            }

            public String getCppldm() {
                return cppldm;
            }

            public Object getCptbsm() {
                return cptbsm;
            }

            public String getCpxh() {
                return cpxh;
            }

            public String getCpxl() {
                return cpxl;
            }

            public String getCpxldm() {
                return cpxldm;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getD1bcsx() {
                return d1bcsx;
            }

            public String getD2bcsx() {
                return d2bcsx;
            }

            public String getD3bcsx() {
                return d3bcsx;
            }

            public Object getDbaz() {
                return dbaz;
            }

            public Object getGcdm() {
                return gcdm;
            }

            public String getGcmc() {
                return gcmc;
            }

            public Object getGlqaz() {
                return glqaz;
            }

            public Object getGmybbz() {
                return gmybbz;
            }

            public Object getGysdm() {
                return gysdm;
            }

            public Object getGysmc() {
                return gysmc;
            }

            public Object getHxlx() {
                return hxlx;
            }

            /**
             * Returns 0 when setId was never called.
             */
            public int getId() {
                return id;
            }

            public String getInserttime() {
                return inserttime;
            }

            public Object getJslx() {
                return jslx;
            }

            public Object getJxczf() {
                return jxczf;
            }

            public Object getJxpbz() {
                return jxpbz;
            }

            public Object getJxzyf() {
                return jxzyf;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getLcrq() {
                return lcrq;
            }

            public Object getLkhbzfy() {
                return lkhbzfy;
            }

            public Object getLkjslt() {
                return lkjslt;
            }

            public Object getLxfy() {
                return lxfy;
            }

            public String getPbfxxh() {
                return pbfxxh;
            }

            /**
             * Like getId, returns 0 if unset.
             */
            public int getProductId() {
                return productId;
            }

            public Object getPtazf() {
                return ptazf;
            }

            public String getPzfk() {
                return pzfk;
            }

            public Object getQntcbs() {
                return qntcbs;
            }

            public Object getRxgzbcsx() {
                return rxgzbcsx;
            }

            public Object getSfgmyb() {
                return sfgmyb;
            }

            public String getSsrq() {
                return ssrq;
            }

            public String getState() {
                return state;
            }

            /**
             * Primitive, so an unset status reads as 0.
             */
            public int getStatus() {
                return status;
            }

            public String getSzytbz() {
                return szytbz;
            }

            public String getTmdyz() {
                return tmdyz;
            }

            /**
             * Returned uncast; check the runtime type before treating it as text or a date.
             */
            public Object getUpdatetime() {
                return updatetime;
            }

            public Object getWxdtjl() {
                return wxdtjl;
            }

            public Object getYbazf() {
                return ybazf;
            }

            public String getYxgzbcsx() {
                return yxgzbcsx;
            }

            public String getYxlx() {
                return yxlx;
            }

            public Object getZdazf() {
                return zdazf;
            }

            public Object getZxazf() {
                return zxazf;
            }

            public Object getZzrq() {
                return zzrq;
            }

            public Object getZzschl() {
                return zzschl;
            }

            public void setAzdtjl(Object azdtjl) {
                this.azdtjl = azdtjl;
            }

            public void setBxqnx(String bxqnx) {
                this.bxqnx = bxqnx;
            }

            public void setCbbz(String cbbz) {
                this.cbbz = cbbz;
            }

            public void setCplx(String cplx) {
                this.cplx = cplx;
            }

            public void setCplxdm(String cplxdm) {
                this.cplxdm = cplxdm;
            }

            public void setCppl(String cppl) {
                this.cppl = cppl;
            }

            public void setCppldm(String cppldm) {
                this.cppldm = cppldm;
            }

            public void setCptbsm(Object cptbsm) {
                this.cptbsm = cptbsm;
            }

            public void setCpxh(String cpxh) {
                this.cpxh = cpxh;
            }

            public void setCpxl(String cpxl) {
                this.cpxl = cpxl;
            }

            public void setCpxldm(String cpxldm) {
                this.cpxldm = cpxldm;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setD1bcsx(String d1bcsx) {
                this.d1bcsx = d1bcsx;
            }

            public void setD2bcsx(String d2bcsx) {
                this.d2bcsx = d2bcsx;
            }

            public void setD3bcsx(String d3bcsx) {
                this.d3bcsx = d3bcsx;
            }

            public void setDbaz(Object dbaz) {
                this.dbaz = dbaz;
            }

            public void setGcdm(Object gcdm) {
                this.gcdm = gcdm;
            }

            public void setGcmc(String gcmc) {
                this.gcmc = gcmc;
            }

            public void setGlqaz(Object glqaz) {
                this.glqaz = glqaz;
            }

            public void setGmybbz(Object gmybbz) {
                this.gmybbz = gmybbz;
            }

            public void setGysdm(Object gysdm) {
                this.gysdm = gysdm;
            }

            public void setGysmc(Object gysmc) {
                this.gysmc = gysmc;
            }

            public void setHxlx(Object hxlx) {
                this.hxlx = hxlx;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInserttime(String inserttime) {
                this.inserttime = inserttime;
            }

            public void setJslx(Object jslx) {
                this.jslx = jslx;
            }

            public void setJxczf(Object jxczf) {
                this.jxczf = jxczf;
            }

            public void setJxpbz(Object jxpbz) {
                this.jxpbz = jxpbz;
            }

            public void setJxzyf(Object jxzyf) {
                this.jxzyf = jxzyf;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setLcrq(String lcrq) {
                this.lcrq = lcrq;
            }

            public void setLkhbzfy(Object lkhbzfy) {
                this.lkhbzfy = lkhbzfy;
            }

            public void setLkjslt(Object lkjslt) {
                this.lkjslt = lkjslt;
            }

            public void setLxfy(Object lxfy) {
                this.lxfy = lxfy;
            }

            public void setPbfxxh(String pbfxxh) {
                this.pbfxxh = pbfxxh;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setPtazf(Object ptazf) {
                this.ptazf = ptazf;
            }

            public void setPzfk(String pzfk) {
                this.pzfk = pzfk;
            }

            public void setQntcbs(Object qntcbs) {
                this.qntcbs = qntcbs;
            }

            public void setRxgzbcsx(Object rxgzbcsx) {
                this.rxgzbcsx = rxgzbcsx;
            }

            public void setSfgmyb(Object sfgmyb) {
                this.sfgmyb = sfgmyb;
            }

            public void setSsrq(String ssrq) {
                this.ssrq = ssrq;
            }

            /**
             * Stores the string as given, including null or empty, with no normalisation.
             */
            public void setState(String state) {
                this.state = state;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSzytbz(String szytbz) {
                this.szytbz = szytbz;
            }

            public void setTmdyz(String tmdyz) {
                this.tmdyz = tmdyz;
            }

            /**
             * Accepts any Object, so a String, a number or null all fit, and getUpdatetime returns
             * it unchanged.
             */
            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public void setWxdtjl(Object wxdtjl) {
                this.wxdtjl = wxdtjl;
            }

            public void setYbazf(Object ybazf) {
                this.ybazf = ybazf;
            }

            public void setYxgzbcsx(String yxgzbcsx) {
                this.yxgzbcsx = yxgzbcsx;
            }

            public void setYxlx(String yxlx) {
                this.yxlx = yxlx;
            }

            public void setZdazf(Object zdazf) {
                this.zdazf = zdazf;
            }

            public void setZxazf(Object zxazf) {
                this.zxazf = zxazf;
            }

            public void setZzrq(Object zzrq) {
                this.zzrq = zzrq;
            }

            /**
             * Like every setter in this class, only assigns its own field and has no effect on the
             * others.
             */
            public void setZzschl(Object zzschl) {
                this.zzschl = zzschl;
            }
        }
    }
}
