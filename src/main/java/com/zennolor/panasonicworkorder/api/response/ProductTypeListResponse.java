/*
 * Holds one product-type list result in the same shape as the series list response: a list of
 * DataBean entries, an int result code and Object-typed extendData, log and message. All of these
 * are accessed through getters and setters that store and return values unchanged. Each DataBean
 * carries many code, name, flag and time fields and implements IItemData. Its getTitle returns the
 * cplx value rather than a series field, and isSelect and setSelect manage a boolean flag. Nothing
 * is checked or derived, so unset references read as null, unset ints as 0 and the flag as false.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.order.item.IItemData;

import java.util.List;

/**
 * setData keeps the caller's list object itself, so edits to that list are visible through
 * getData.
 */
public class ProductTypeListResponse {
    /**
     * Null until set; callers iterating it need to handle both null and an empty list.
     */
    private List<DataBean> data;
    /**
     * extendData, log and message are untyped; the reader must check the runtime type before
     * casting.
     */
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * An int that reads 0 when absent, so 0 alone does not prove a code was sent.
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
     * One product-type entry; its fields carry no cross-checks, so for example cplx and cplxdm can
     * be set independently and may disagree.
     */
    public static class DataBean implements IItemData {

        /**
         * budm, bumc, bz, gcdm, gcmc, sxpbz and tssm are typed Object, so each holds whatever
         * value was stored and needs a type check on read.
         */
        private Object budm;
        private Object bumc;
        private Object bz;
        private String cplx;
        private String cplxdm;
        private String cppl;
        private String cppldm;
        private String createTime;
        private Object gcdm;
        private Object gcmc;
        private String hszx;
        private String hszxdm;
        private String id;
        private String jhwybz;
        private String lastUpdateTime;
        private String pbdsflag;
        /**
         * status and typeId are ints that default to 0; typeId is separate from the String id
         * field.
         */
        private int status;

        private Object sxpbz;
        private String tgazfwbz;

        private Object tssm;
        private int typeId;
        private String wxkxbz;
        private String zjbz;
        private String zzgzglt;
        private String zzgzgltdm;
        /**
         * _id, _inserttime, _state and _updatetime sit beside id, createTime and lastUpdateTime as
         * independent fields; setting one group leaves the other untouched.
         */
        private int _id;
        private String _inserttime;
        private String _state;

        private String _updatetime;
        /**
         * Boolean behind isSelect and setSelect; false on every new instance.
         */
        private boolean isSelect;
        public Object getBudm() {
            return budm;
        }
        public Object getBumc() {
            return bumc;
        }
        public Object getBz() {
            return bz;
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
        public String getCreateTime() {
            return createTime;
        }
        public Object getGcdm() {
            return gcdm;
        }
        public Object getGcmc() {
            return gcmc;
        }
        public String getHszx() {
            return hszx;
        }
        public String getHszxdm() {
            return hszxdm;
        }
        public String getId() {
            return id;
        }
        public String getJhwybz() {
            return jhwybz;
        }
        public String getLastUpdateTime() {
            return lastUpdateTime;
        }
        public String getPbdsflag() {
            return pbdsflag;
        }
        public int getStatus() {
            return status;
        }
        public Object getSxpbz() {
            return sxpbz;
        }
        public String getTgazfwbz() {
            return tgazfwbz;
        }

        /**
         * Returns getCplx(), so the title follows cplx: with cplx set to "B" the title is "B", and
         * if cplx is null the title is null; it does not fall back to cppl or any code field.
         */
        @Override
        public String getTitle() {
            return getCplx();
        }

        public Object getTssm() {
            return tssm;
        }
        public int getTypeId() {
            return typeId;
        }
        public String getWxkxbz() {
            return wxkxbz;
        }
        public String getZjbz() {
            return zjbz;
        }
        public String getZzgzglt() {
            return zzgzglt;
        }
        public String getZzgzgltdm() {
            return zzgzgltdm;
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
        /**
         * Reads the flag last written by setSelect, with no side effects.
         */
        @Override
        public boolean isSelect() {
            return isSelect;
        }
        public void setBudm(Object budm) {
            this.budm = budm;
        }
        public void setBumc(Object bumc) {
            this.bumc = bumc;
        }
        public void setBz(Object bz) {
            this.bz = bz;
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
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public void setGcdm(Object gcdm) {
            this.gcdm = gcdm;
        }
        public void setGcmc(Object gcmc) {
            this.gcmc = gcmc;
        }
        public void setHszx(String hszx) {
            this.hszx = hszx;
        }
        public void setHszxdm(String hszxdm) {
            this.hszxdm = hszxdm;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setJhwybz(String jhwybz) {
            this.jhwybz = jhwybz;
        }
        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
        public void setPbdsflag(String pbdsflag) {
            this.pbdsflag = pbdsflag;
        }
        /**
         * Replaces the flag value; nothing else in the entry changes.
         */
        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public void setSxpbz(Object sxpbz) {
            this.sxpbz = sxpbz;
        }
        public void setTgazfwbz(String tgazfwbz) {
            this.tgazfwbz = tgazfwbz;
        }
        public void setTssm(Object tssm) {
            this.tssm = tssm;
        }
        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
        public void setWxkxbz(String wxkxbz) {
            this.wxkxbz = wxkxbz;
        }
        public void setZjbz(String zjbz) {
            this.zjbz = zjbz;
        }
        public void setZzgzglt(String zzgzglt) {
            this.zzgzglt = zzgzglt;
        }
        public void setZzgzgltdm(String zzgzgltdm) {
            this.zzgzgltdm = zzgzgltdm;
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
