/*
 * Holds one product-series list result: a list of DataBean entries, an int result code and three
 * fields typed Object. All of them are read and written only through plain getters and setters
 * that neither check nor copy. Each DataBean stores one entry's codes, names, times and ids, and
 * implements IItemData so the entries can be handled through that interface. Its getTitle hands
 * back the cpxl value, and isSelect and setSelect read and write a boolean flag kept on the entry.
 * No field is validated, so a reference never set stays null and a number or flag never set stays
 * 0 or false.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.order.item.IItemData;

import java.util.List;

/**
 * setData stores the given list reference itself, so later changes to that list show up through
 * getData, and the reverse.
 */
public class ProductSeriesListResponse {
    /**
     * Null until setData is called; an empty list and a null list are both possible, and callers
     * must tell them apart.
     */
    private List<DataBean> data;
    /**
     * extendData, log and message are typed Object, so whatever value is stored comes back as-is,
     * and a caller must check its type before casting.
     */
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * Defaults to 0 when never set, so a 0 here cannot by itself show whether a code was received.
     */
    private int resultCode;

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
     * One list entry; besides plain field access it overrides three IItemData methods: getTitle,
     * isSelect and setSelect.
     */
    public static class DataBean implements IItemData {

        /**
         * The underscore fields (_id, _inserttime, _state, _updatetime) are separate from id,
         * createTime and lastUpdateTime; _id is an int while id is a String, and nothing here
         * keeps them in step.
         */
        private int _id;
        private String _inserttime;
        private String _state;
        private String _updatetime;
        /**
         * cd, clbz, essnwcjlf, gd, sd and ssbnwcjlf are typed Object, so their content is kept
         * untyped and must be cast by the reader.
         */
        private Object cd;
        private Object clbz;
        private String cplx;
        private String cplxdm;
        /**
         * 产品品类
         */
        private String cppl;
        /**
         * 产品品类代码
         */
        private String cppldm;
        /**
         * 产品系列
         */
        private String cpxl;

        /**
         * 产品系列代码
         */
        private String cpxldm;

        /**
         * 创建时间
         */
        private String createTime;

        private Object essnwcjlf;

        private Object gd;

        private String id;

        /**
         * Selection flag read by isSelect and written by setSelect; it starts false on every new
         * instance.
         */
        private boolean isSelect;

        private String lastUpdateTime;

        private Object sd;

        /**
         * seriesId is an int distinct from the String id; when unset it reads as 0.
         */
        private int seriesId;

        private Object ssbnwcjlf;

        private int status;

        public Object getCd() {
            return cd;
        }

        public Object getClbz() {
            return clbz;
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

        public String getCpxl() {
            return cpxl;
        }

        public String getCpxldm() {
            return cpxldm;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getEssnwcjlf() {
            return essnwcjlf;
        }

        public Object getGd() {
            return gd;
        }

        public String getId() {
            return id;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public Object getSd() {
            return sd;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public Object getSsbnwcjlf() {
            return ssbnwcjlf;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Delegates to getCpxl, so the title is always the current cpxl value: after setCpxl("A")
         * it returns "A", and with cpxl never set it returns null.
         */
        @Override
        public String getTitle() {
            return getCpxl();
        }

        public int get_id() {
            return _id;
        }

        public String get_inserttime() {
            return _inserttime;
        }

        public String get_state() {
            return _state;
        }

        public String get_updatetime() {
            return _updatetime;
        }

        @Override
        public boolean isSelect() {
            return isSelect;
        }

        public void setCd(Object cd) {
            this.cd = cd;
        }

        public void setClbz(Object clbz) {
            this.clbz = clbz;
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

        public void setCpxl(String cpxl) {
            this.cpxl = cpxl;
        }

        public void setCpxldm(String cpxldm) {
            this.cpxldm = cpxldm;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEssnwcjlf(Object essnwcjlf) {
            this.essnwcjlf = essnwcjlf;
        }

        public void setGd(Object gd) {
            this.gd = gd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setSd(Object sd) {
            this.sd = sd;
        }

        /**
         * Overwrites the flag with no other effect; calling it twice with true leaves it true.
         */
        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public void setSsbnwcjlf(Object ssbnwcjlf) {
            this.ssbnwcjlf = ssbnwcjlf;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public void set_inserttime(String _inserttime) {
            this._inserttime = _inserttime;
        }

        public void set_state(String _state) {
            this._state = _state;
        }

        public void set_updatetime(String _updatetime) {
            this._updatetime = _updatetime;
        }
    }
}
