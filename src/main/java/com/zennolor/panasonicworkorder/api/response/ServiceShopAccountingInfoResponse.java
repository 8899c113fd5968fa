/*
 * Models a reply whose data is a list of records, alongside a result code and three loosely typed
 * Object fields. Each DataBean record implements RecycleItemModel and Serializable. Besides the
 * record fields, each DataBean holds a boolean isSelect flag that defaults to false and that any
 * holder of the bean can toggle. All accessors only store and return values: lists come back as
 * the stored references, and nothing validates codes or keeps related fields in step.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;
import java.util.List;

public class ServiceShopAccountingInfoResponse {

        /**
         * List of records. It is null until setData is called, and getData hands back this same
         * list, so changes made through it reach the response.
         */
        private List<DataBean> data;
        /**
         * extendData, log and message are Object here, unlike the String fields of
         * ServiceOrderUnfinishedFeedbackResponse, so callers must check the runtime type before
         * treating message as text.
         */
        private Object extendData;
        private Object log;
        private Object message;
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
         * Java serialization can write an instance only if every value actually held in the Object
         * and List<?> fields is serializable too; otherwise writing throws
         * NotSerializableException. No serialVersionUID is declared, so the runtime derives one
         * from the class shape, and adding, removing or retyping fields makes previously written
         * instances fail to read.
         */
        public static class DataBean implements RecycleItemModel, Serializable {
            /**
             * _id (int) and id (String) are separate fields with their own accessors, so setting
             * one never changes the other. infoId is a third independent number.
             */
            private int _id;
            /**
             * _inserttime, _state and _updatetime are untyped Object, while createTime and
             * lastUpdateTime next to them are Strings.
             */
            private Object _inserttime;
            private Object _state;
            private Object _updatetime;
            private String createTime;
            /**
             * The element type is unknown (List<?>), so elements can be read only as Object, and
             * nothing but null can be added through this reference type.
             */
            private List<?> fWDFWPLList;
            private List<?> fWDFWZZList;
            private String fwdbh;
            private String fwdhsbh;
            private String fwdmc;
            private String hsdq;
            private String hsdqdm;
            private String hspq;
            private String hspqdm;
            private String hszx;
            private String hszxdm;
            private String id;
            private int infoId;
            private String lastUpdateTime;
            private int status;
            /**
             * isSelect() and setSelect(boolean) follow the JavaBeans boolean pattern, so
             * introspection sees a property named select, not isSelect.
             */
            private boolean isSelect;

            public String getCreateTime() {
                return createTime;
            }

            /**
             * The name after get starts with two capitals, so JavaBeans introspection keeps the
             * property as FWDFWPLList. That differs from the field name fWDFWPLList, so tools that
             * match properties to fields by name see two different names.
             */
            public List<?> getFWDFWPLList() {
                return fWDFWPLList;
            }

            public List<?> getFWDFWZZList() {
                return fWDFWZZList;
            }

            public String getFwdbh() {
                return fwdbh;
            }

            public String getFwdhsbh() {
                return fwdhsbh;
            }

            public String getFwdmc() {
                return fwdmc;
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

            public int getInfoId() {
                return infoId;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Getter names keep the leading underscore, so the bean property derived from get_id
             * is _id.
             */
            public int get_id() {
                return _id;
            }

            public Object get_inserttime() {
                return _inserttime;
            }

            public Object get_state() {
                return _state;
            }

            public Object get_updatetime() {
                return _updatetime;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFWDFWPLList(List<?> fWDFWPLList) {
                this.fWDFWPLList = fWDFWPLList;
            }

            public void setFWDFWZZList(List<?> fWDFWZZList) {
                this.fWDFWZZList = fWDFWZZList;
            }

            public void setFwdbh(String fwdbh) {
                this.fwdbh = fwdbh;
            }

            public void setFwdhsbh(String fwdhsbh) {
                this.fwdhsbh = fwdhsbh;
            }

            public void setFwdmc(String fwdmc) {
                this.fwdmc = fwdmc;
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

            public void setInfoId(int infoId) {
                this.infoId = infoId;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public void set_inserttime(Object _inserttime) {
                this._inserttime = _inserttime;
            }

            public void set_state(Object _state) {
                this._state = _state;
            }

            public void set_updatetime(Object _updatetime) {
                this._updatetime = _updatetime;
            }

        }
}
