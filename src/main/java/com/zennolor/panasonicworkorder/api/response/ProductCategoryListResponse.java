/*
 * Holds a list of product categories inside an envelope whose extra data, log and message are
 * untyped Objects and whose result code is an int. Each DataBean is a mutable bean that also
 * implements IItemData, adding a selection flag and a title so a category can serve as an item of
 * that interface. The title is not stored; it is read from the cppl field on each call.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.order.item.IItemData;

import java.util.List;

public class ProductCategoryListResponse {

    private Object extendData;
    private Object log;
    private Object message;
    private int resultCode;
    /**
     * Flat list with no paging block; null until set and stored by reference.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Besides its data accessors, this type carries selection state: isSelect starts false,
     * changes only through setSelect, and is independent of every data field.
     */
    public static class DataBean implements IItemData {

        private int status;
        private Object yxkpf;
        private String cppl;
        private String createTime;
        private String lastUpdateTime;
        private String hszx;
        private String kpfsq;
        private String ycf;
        private String cppldm;
        private int categoryId;
        private String hszxdm;
        /**
         * The entry has both a String id and an int _id, and _inserttime, _updatetime and _state
         * alongside createTime and lastUpdateTime; nothing here keeps the paired fields in
         * agreement.
         */
        private String id;
        private int _id;
        private String _inserttime;
        private String _updatetime;
        private String _state;
        private boolean isSelect;

        public int getStatus() {
            return status;
        }

        public Object getYxkpf() {
            return yxkpf;
        }

        public String getCppl() {
            return cppl;
        }

        /**
         * Because getTitle returns getCppl, setting cppl also changes the title this item reports.
         */
        public void setCppl(String cppl) {
            this.cppl = cppl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getHszx() {
            return hszx;
        }

        public String getKpfsq() {
            return kpfsq;
        }

        public String getYcf() {
            return ycf;
        }

        public String getCppldm() {
            return cppldm;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getHszxdm() {
            return hszxdm;
        }

        public String getId() {
            return id;
        }

        public int get_id() {
            return _id;
        }

        public String get_inserttime() {
            return _inserttime;
        }

        public String get_updatetime() {
            return _updatetime;
        }

        public String get_state() {
            return _state;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setYxkpf(Object yxkpf) {
            this.yxkpf = yxkpf;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setHszx(String hszx) {
            this.hszx = hszx;
        }

        public void setKpfsq(String kpfsq) {
            this.kpfsq = kpfsq;
        }

        public void setYcf(String ycf) {
            this.ycf = ycf;
        }

        public void setCppldm(String cppldm) {
            this.cppldm = cppldm;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setHszxdm(String hszxdm) {
            this.hszxdm = hszxdm;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public void set_inserttime(String _inserttime) {
            this._inserttime = _inserttime;
        }

        public void set_updatetime(String _updatetime) {
            this._updatetime = _updatetime;
        }

        public void set_state(String _state) {
            this._state = _state;
        }

        @Override
        public boolean isSelect() {
            return isSelect;
        }

        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Delegates to getCppl, so the title is null whenever cppl was never set, and code that
         * shows it must allow for that.
         */
        @Override
        public String getTitle() {
            return getCppl();
        }
    }
}
