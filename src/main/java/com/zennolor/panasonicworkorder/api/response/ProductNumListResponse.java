/*
 * Holds a reply whose data is a flat list of rows, each row also exposing a selection flag and a
 * title through the IItemData methods. The outer class stores a result code, a message, a log and
 * extra data with no checks. DataBean stores one row's fields, adds the selection flag and derives
 * its title from the cpxh field. Unlike ProductListResponse, there is no page layer between the
 * reply and its rows, and the row id is a String while _id is a separate int.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.order.item.IItemData;

import java.util.List;

/**
 * Envelope without paging: getData returns the rows directly, or null if setData was never called.
 */
public class ProductNumListResponse {

    private Object extendData;
    private Object log;
    private Object message;
    /**
     * Primitive int, so an unset result code reads as 0.
     */
    private int resultCode;
    /**
     * Stored by reference; getData and setData hand the same list back and forth without copying.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
     * Shares field names with ProductListResponse's nested DataBean, but the two classes are
     * unrelated types, so a row of one cannot be passed where the other is expected.
     */
    public static class DataBean implements IItemData {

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
         * id is a String here, whereas _id below is an int; they are separate fields with separate
         * accessors, and neither setter updates the other.
         */
        private String id;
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
        /**
         * productId stays a primitive int, so it reads as 0 when unset.
         */
        private int productId;
        private Object ptazf;
        private String pzfk;
        private Object qntcbs;
        private Object rxgzbcsx;
        private Object sfgmyb;
        private String ssrq;
        private int status;
        private String szytbz;
        private String tmdyz;
        private Object wxdtjl;
        private Object ybazf;
        private String yxgzbcsx;
        private String yxlx;
        private Object zdazf;
        private Object zxazf;
        private Object zzrq;
        private Object zzschl;
        /**
         * These underscore-prefixed fields stand where ProductListResponse's row has inserttime,
         * state, updatetime and an int id. Their accessors use get_ and set_ names, so code must
         * call these, since this class has no getInserttime or getState.
         */
        private String _inserttime;
        private String _state;
        private Object _updatetime;
        private int _id;
        /**
         * Selection flag for IItemData; it defaults to false and is changed only through
         * setSelect.
         */
        private boolean isSelect;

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
         * Returns the String id, which may be null; use get_id for the int value.
         */
        public String getId() {
            return id;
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

        public int getStatus() {
            return status;
        }

        public String getSzytbz() {
            return szytbz;
        }

        public String getTmdyz() {
            return tmdyz;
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

        /**
         * Returns 0 if set_id was never called.
         */
        public int get_id() {
            return _id;
        }

        public String get_inserttime() {
            return _inserttime;
        }

        public String get_state() {
            return _state;
        }

        /**
         * Raw Object; check its runtime type before use.
         */
        public Object get_updatetime() {
            return _updatetime;
        }

        /**
         * Reports the flag written by setSelect, so every new row starts unselected.
         */
        @Override
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The title is the cpxh value, read through getCpxh, so it is null when cpxh was never set
         * and changes whenever setCpxh is called.
         */
        @Override
        public String getTitle() {
            return getCpxh();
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

        /**
         * Also changes what getTitle returns, since the title is read from this field.
         */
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

        /**
         * Takes a String, so a numeric id must be converted by the caller; set_id holds the int
         * form separately.
         */
        public void setId(String id) {
            this.id = id;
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

        /**
         * Only writes this row's flag and does not touch other rows, so keeping a single selection
         * across a list is up to the caller.
         */
        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSfgmyb(Object sfgmyb) {
            this.sfgmyb = sfgmyb;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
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

        public void setZzschl(Object zzschl) {
            this.zzschl = zzschl;
        }

        /**
         * Stores the int id independently of id; nothing keeps the two in step.
         */
        public void set_id(int _id) {
            this._id = _id;
        }

        public void set_inserttime(String _inserttime) {
            this._inserttime = _inserttime;
        }

        /**
         * Stores _state as given, since this class has no plain state field.
         */
        public void set_state(String _state) {
            this._state = _state;
        }

        /**
         * Accepts any Object, and get_updatetime returns it unchanged.
         */
        public void set_updatetime(Object _updatetime) {
            this._updatetime = _updatetime;
        }
    }
}
