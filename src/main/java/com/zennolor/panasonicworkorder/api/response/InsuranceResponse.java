/*
 * Holds one response made of a message, an integer result code and a list of records. It is a
 * mutable bean whose state is whatever its setters were last given. Nothing is computed or
 * checked: each getter returns its field as stored, so an unset String or list reads back as null
 * and an unset int as 0. The nested record type implements RecycleItemModel, so a list of these
 * records can be handed to code typed against that interface.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

public class InsuranceResponse {

    private String message;
    /**
     * An unset result code reads 0, so this field alone can't show whether it was never assigned
     * or was assigned zero.
     */
    private int resultCode;
    private List<DataBean> data;

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to that list
     * show in this object; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Each record has eighteen fields, seventeen Strings and one int. The setters do no trimming,
     * parsing or validation, so createTime and lastUpdateTime stay in whatever text form they were
     * set with.
     */
    public static class DataBean implements RecycleItemModel {

        private String bxjzrq;
        private String bydh;
        private String bz;
        private String cplx;
        private String cplxdm;
        private String cppl;
        private String cppldm;
        private String cpxh;
        private String createTime;
        private String gddh;
        /**
         * id is a String here, unlike the int id of the inventory record type, so ids of the two
         * record kinds can't be compared as ints without parsing.
         */
        private String id;
        private String jqbh;
        private String khxm;
        private String lastUpdateTime;
        private String sjhm;
        /**
         * status is a primitive int, so it is 0 rather than null when never set.
         */
        private int status;
        private String tbbz;
        private String zfzt;

        public String getBxjzrq() {
            return bxjzrq;
        }

        public String getBydh() {
            return bydh;
        }

        public String getBz() {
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

        public String getCpxh() {
            return cpxh;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGddh() {
            return gddh;
        }

        public String getId() {
            return id;
        }

        public String getJqbh() {
            return jqbh;
        }

        public String getKhxm() {
            return khxm;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getSjhm() {
            return sjhm;
        }

        public int getStatus() {
            return status;
        }

        public String getTbbz() {
            return tbbz;
        }

        public String getZfzt() {
            return zfzt;
        }

        public void setBxjzrq(String bxjzrq) {
            this.bxjzrq = bxjzrq;
        }

        public void setBydh(String bydh) {
            this.bydh = bydh;
        }

        public void setBz(String bz) {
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

        public void setCpxh(String cpxh) {
            this.cpxh = cpxh;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGddh(String gddh) {
            this.gddh = gddh;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJqbh(String jqbh) {
            this.jqbh = jqbh;
        }

        public void setKhxm(String khxm) {
            this.khxm = khxm;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTbbz(String tbbz) {
            this.tbbz = tbbz;
        }

        public void setZfzt(String zfzt) {
            this.zfzt = zfzt;
        }
    }
}
