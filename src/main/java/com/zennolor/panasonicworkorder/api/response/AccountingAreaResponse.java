/*
 * A result envelope of five fields: an int resultCode, three Object fields, and a list of DataBean
 * rows. Each DataBean row holds eighteen fields. The envelope and the rows are plain getter/setter
 * beans, so nothing here interprets resultCode or checks that data is present.
 * AddExchangeResponse, AddInspectResponse and AddProductsJsonResponse use the same envelope
 * fields, but there data is a single DataBean, not a list.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class AccountingAreaResponse {

    /**
     * extendData, log and message are typed Object, so they can hold any kind of value. Callers
     * must check the type or cast before using them.
     */
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * resultCode is 0 when never set, so a 0 read from an object that was never filled cannot be
     * told apart from an explicit 0.
     */
    private int resultCode;
    /**
     * The list of rows is null until setData is called and may also be set to an empty list.
     * Callers need to handle both cases before iterating.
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
     * A static nested class, so rows can be created without an AccountingAreaResponse instance.
     */
    public static class DataBean {

        /**
         * The row has three separate identifiers, the int _id, the int arId and the String id, and
         * no code here keeps them in step. The accessors for the underscore-prefixed fields keep
         * the underscore, for example get_id and set_id.
         */
        private int _id;
        private String _inserttime;
        private String _state;
        /**
         * _updatetime is an Object while _inserttime is a String, so the two cannot be compared or
         * formatted the same way without a type check first.
         */
        private Object _updatetime;
        private int arId;
        private String createTime;
        private String glybh;
        private String glyxm;
        /**
         * hsdq, hspq and hszx each have a companion field with the suffix dm. Each field of a pair
         * is set separately, and nothing keeps a pair consistent.
         */
        private String hsdq;
        private String hsdqdm;
        private String hspq;
        private String hspqdm;
        private String hszx;
        private String hszxdm;
        private String id;
        private String lastUpdateTime;
        /**
         * status is an int that defaults to 0, and nothing here gives its values a meaning.
         */
        private int status;
        private String sxqy;

        public int getArId() {
            return arId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGlybh() {
            return glybh;
        }

        public String getGlyxm() {
            return glyxm;
        }

        public String getHsdq() {
            return hsdq;
        }

        public String getHsdqdm() {
            return hsdqdm;
        }

        public String getHspq() {
            return hspq;
        }

        public String getHspqdm() {
            return hspqdm;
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

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getStatus() {
            return status;
        }

        public String getSxqy() {
            return sxqy;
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

        public Object get_updatetime() {
            return _updatetime;
        }

        public void setArId(int arId) {
            this.arId = arId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGlybh(String glybh) {
            this.glybh = glybh;
        }

        public void setGlyxm(String glyxm) {
            this.glyxm = glyxm;
        }

        public void setHsdq(String hsdq) {
            this.hsdq = hsdq;
        }

        public void setHsdqdm(String hsdqdm) {
            this.hsdqdm = hsdqdm;
        }

        public void setHspq(String hspq) {
            this.hspq = hspq;
        }

        public void setHspqdm(String hspqdm) {
            this.hspqdm = hspqdm;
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

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSxqy(String sxqy) {
            this.sxqy = sxqy;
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

        public void set_updatetime(Object _updatetime) {
            this._updatetime = _updatetime;
        }
    }
}
