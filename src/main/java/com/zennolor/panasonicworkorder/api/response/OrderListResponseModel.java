/*
 * Models one paged list response: a top-level wrapper holds a result code, three untyped extra
 * fields and a DataBeanX. The DataBeanX holds paging counters and flags plus a list of DataBean
 * records. Each record is a flat set of 73 fields, 6 of them int and the rest String, reached
 * through plain getters and setters; a few getters turn null or empty text into an empty string or
 * add a unit suffix. DataBean also implements Parcelable, writing and reading every field in one
 * fixed order so a record can be passed between Android components. Two predicates on a record
 * compare its fwlx value and a label derived from pgly against fixed literals.
 */
package com.zennolor.panasonicworkorder.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;
import com.zennolor.panasonicworkorder.util.StrUtil;

import java.util.List;

/**
 * Top-level wrapper. Every accessor only reads or assigns its field, so nothing here checks
 * resultCode or decides whether data is usable. A fresh instance has data, extendData, log and
 * message null and resultCode 0 until something sets them.
 */
public class OrderListResponseModel {

    /**
     * Stays null until setData is called, so callers must handle a null DataBeanX before reading
     * paging values or the record list.
     */
    private DataBeanX data;
    /**
     * Typed as Object, so whatever value the deserializer or a caller supplies is stored as is;
     * readers must check the runtime type before casting, or a ClassCastException results.
     */
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * A primitive int, so an unset result code reads as 0 rather than null; this class never
     * interprets the value.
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
     * Paging block of the response. Every field is stored exactly as set and none is derived from
     * another, so the class does not keep hasNext, hasPre, currentPage, pageCount and totalCount
     * consistent with each other.
     */
    public static class DataBeanX {

        /**
         * begin, end, pageStart and the other int counters default to 0 when never set, which
         * can't be told apart from a real value of 0.
         */
        private int begin;
        private int currentPage;
        private int end;
        /**
         * groupBy, orderBy and values are untyped Objects with the same casting caveat as the
         * wrapper's extra fields.
         */
        private Object groupBy;
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        private boolean isAsc;
        private Object orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        private int totalCount;
        private Object values;
        /**
         * The records of this page. It may be null, and it is not guaranteed to be non-empty even
         * when totalCount is positive, since nothing here links the two.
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

        /**
         * Returns the stored list reference itself, so adding or removing through the result
         * changes this object's list.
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
         * Stores the given reference without copying, so later changes the caller makes to that
         * list show through getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public boolean isHasPaging() {
            return hasPaging;
        }

        public void setHasPaging(boolean hasPaging) {
            this.hasPaging = hasPaging;
        }

        public boolean isHasPre() {
            return hasPre;
        }

        public void setHasPre(boolean hasPre) {
            this.hasPre = hasPre;
        }

        public boolean isIsAsc() {
            return isAsc;
        }

        public void setIsAsc(boolean isAsc) {
            this.isAsc = isAsc;
        }

        /**
         * One record of the list. It is a RecycleItemModel and a RecycleLiveData.FilterData, and
         * it implements Parcelable by hand through writeToParcel, the DataBean(Parcel) constructor
         * and CREATOR. Those three must stay in step with the field list below.
         */
        public static class DataBean implements RecycleItemModel, Parcelable, RecycleLiveData.FilterData {

            /**
             * acrossArea, isAttention, isSendBack, soId, status and userId are the only int
             * fields; unset ones read as 0. All other fields are Strings that may be null.
             */
            private int acrossArea;
            private String appointmentTime;
            private String attentionId;
            private String bydh;
            private String bz;
            private String bzjl;
            private String cdcs;
            private String ckdh;
            private String ckdz;
            private String cplx;
            private String cplxdm;
            private String cppl;
            private String cppldm;
            private String cptbsm;
            private String cpxh;
            private String cpxl;
            private String cpxldm;
            private String createTime;
            private String finishTime;
            private String fwdbh;
            private String fwdmc;
            private String fwlx;
            private String fwsx;
            private String gcsbh;
            private String gcsdh;
            private String gcsxm;
            private String gddh;
            private String gmrq;
            private String hsdq;
            private String hsdqdm;
            private String hspq;
            private String hspqdm;
            private String hszx;
            private String hszxdm;
            private String id;
            private int isAttention;
            private int isSendBack;
            private String jqbh;
            private String khbh;
            private String khbz;
            private String khkssj;
            private String khxb;
            private String khxm;
            private String lastUpdateTime;
            private String lastUpdateUserName;
            private String lyid;
            private String pgdh;
            private String pgly;
            private String pgsj;
            private String qwsmsd;
            private String qxdm;
            private String qxmc;
            private String qyqrbz;
            private String sdqdm;
            private String sdqmc;
            private String sendTime;
            private String sfdm;
            private String sfmc;
            private String sjhm;
            private int soId;
            private int status;
            private String thck;
            private String tmmjid;
            private String tmsx;
            private int userId;
            private String xxdz;
            private String ycbz;
            private String yhmsfl;
            private String yhmssm;
            private String yysj;
            private String zjddm;
            private String zjdmc;
            /**
             * Declared last, and also written and read last in the parcel code, so its place in
             * that order is fixed by the two parcel methods and not by this declaration.
             */
            private String cause;

            public int getAcrossArea() {
                return acrossArea;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public String getAttentionId() {
                return attentionId;
            }

            public String getBydh() {
                return bydh;
            }

            public String getBz() {
                return bz;
            }

            public String getBzjl() {
                return bzjl;
            }

            public String getCdcs() {
                return cdcs;
            }

            public String getCkdh() {
                return ckdh;
            }

            public String getCkdz() {
                return ckdz;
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

            public String getCptbsm() {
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

            public String getFinishTime() {
                return finishTime;
            }

            public String getFwdbh() {
                return fwdbh;
            }

            public String getFwdmc() {
                return fwdmc;
            }

            public String getFwlx() {
                return fwlx;
            }

            /**
             * Unlike the plain getters, this returns a display form. Null or empty fwsx gives ""
             * because TextUtils.isEmpty is true for both; otherwise it appends the suffix literal,
             * for example "24" becomes "24小时". setFwsx stores the raw value, so the two are not
             * inverses: feeding getFwsx() back into setFwsx and reading again yields "24小时小时".
             */
            public String getFwsx() {
                return TextUtils.isEmpty(fwsx)?"":fwsx+"小时";
            }

            public String getGcsbh() {
                return gcsbh;
            }

            public String getGcsdh() {
                return gcsdh;
            }

            public String getGcsxm() {
                return gcsxm;
            }

            public String getGddh() {
                return gddh;
            }

            public String getGmrq() {
                return gmrq;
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

            /**
             * Returned raw and may be null; nothing in this class requires or checks that the id
             * is unique.
             */
            public String getId() {
                return id;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public int getIsSendBack() {
                return isSendBack;
            }

            public String getJqbh() {
                return jqbh;
            }

            public String getKhbh() {
                return khbh;
            }

            public String getKhbz() {
                return khbz;
            }

            public String getKhkssj() {
                return khkssj;
            }

            public String getKhxb() {
                return khxb;
            }

            public String getKhxm() {
                return khxm;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getLastUpdateUserName() {
                return lastUpdateUserName;
            }

            public String getLyid() {
                return lyid;
            }

            public String getPgdh() {
                return pgdh;
            }

            public String getPgly() {
                return pgly;
            }

            public String getPglyStr() {
                // Derives a label from pgly through StrUtil.getSourceName.
                // isNotChangeServiceType compares against this label, not against the raw pgly
                // value.
                return StrUtil.getSourceName(pgly);
            }

            public String getPgsj() {
                return pgsj;
            }

            public String getQwsmsd() {
                return qwsmsd;
            }

            public String getQxdm() {
                return qxdm;
            }

            /**
             * qxmc, sdqmc, sfmc, xxdz and zjdmc share this null-to-empty pattern. A null field
             * reads as "" instead of null, so joining these getters with + never produces the text
             * "null" that Java gives for a null reference. The stored field itself stays null.
             */
            public String getQxmc() {
                return TextUtils.isEmpty(qxmc)?"":qxmc;
            }

            public String getQyqrbz() {
                return qyqrbz;
            }

            public String getSdqdm() {
                return sdqdm;
            }

            /**
             * Same null or empty to "" mapping as getQxmc; a non-empty value is returned
             * unchanged.
             */
            public String getSdqmc() {
                return TextUtils.isEmpty(sdqmc)?"":sdqmc;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getSfdm() {
                return sfdm;
            }

            /**
             * Same null or empty to "" mapping as getQxmc.
             */
            public String getSfmc() {
                return TextUtils.isEmpty(sfmc)?"":sfmc;
            }

            public String getSjhm() {
                return sjhm;
            }

            public int getSoId() {
                return soId;
            }

            public int getStatus() {
                return status;
            }

            public String getThck() {
                return thck;
            }

            public String getTmmjid() {
                return tmmjid;
            }

            public String getTmsx() {
                return tmsx;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Same null or empty to "" mapping as getQxmc, applied to xxdz.
             */
            public String getXxdz() {
                return TextUtils.isEmpty(xxdz)?"":xxdz;
            }

            public String getYcbz() {
                return ycbz;
            }

            public String getYhmsfl() {
                return yhmsfl;
            }

            public String getYhmssm() {
                return yhmssm;
            }

            public String getYysj() {
                return yysj;
            }

            public String getZjddm() {
                return zjddm;
            }

            /**
             * Same null or empty to "" mapping as getQxmc, and the last getter with that mapping;
             * every other String getter in this class except getFwsx and getPglyStr returns its
             * field raw.
             */
            public String getZjdmc() {
                return TextUtils.isEmpty(zjdmc)?"":zjdmc;
            }


            /**
             * Setters store their argument unchanged, with no trimming, null check or range check,
             * so the only normalizing happens in the handful of getters that do it.
             */
            public void setAcrossArea(int acrossArea) {
                this.acrossArea = acrossArea;
            }

            public void setAppointmentTime(String appointmentTime) {
                this.appointmentTime = appointmentTime;
            }

            public void setAttentionId(String attentionId) {
                this.attentionId = attentionId;
            }

            public void setBydh(String bydh) {
                this.bydh = bydh;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public void setBzjl(String bzjl) {
                this.bzjl = bzjl;
            }

            public void setCdcs(String cdcs) {
                this.cdcs = cdcs;
            }

            public void setCkdh(String ckdh) {
                this.ckdh = ckdh;
            }

            public void setCkdz(String ckdz) {
                this.ckdz = ckdz;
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

            public void setCptbsm(String cptbsm) {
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

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public void setFwdbh(String fwdbh) {
                this.fwdbh = fwdbh;
            }

            public void setFwdmc(String fwdmc) {
                this.fwdmc = fwdmc;
            }

            public void setFwlx(String fwlx) {
                this.fwlx = fwlx;
            }

            /**
             * Expects the bare value; passing text that already ends in the suffix makes getFwsx
             * add it a second time.
             */
            public void setFwsx(String fwsx) {
                this.fwsx = fwsx;
            }

            public void setGcsbh(String gcsbh) {
                this.gcsbh = gcsbh;
            }

            public void setGcsdh(String gcsdh) {
                this.gcsdh = gcsdh;
            }

            public void setGcsxm(String gcsxm) {
                this.gcsxm = gcsxm;
            }

            public void setGddh(String gddh) {
                this.gddh = gddh;
            }

            public void setGmrq(String gmrq) {
                this.gmrq = gmrq;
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

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }

            public void setIsSendBack(int isSendBack) {
                this.isSendBack = isSendBack;
            }

            public void setJqbh(String jqbh) {
                this.jqbh = jqbh;
            }

            public void setKhbh(String khbh) {
                this.khbh = khbh;
            }

            public void setKhbz(String khbz) {
                this.khbz = khbz;
            }

            public void setKhkssj(String khkssj) {
                this.khkssj = khkssj;
            }

            public void setKhxb(String khxb) {
                this.khxb = khxb;
            }

            public void setKhxm(String khxm) {
                this.khxm = khxm;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setLastUpdateUserName(String lastUpdateUserName) {
                this.lastUpdateUserName = lastUpdateUserName;
            }

            public void setLyid(String lyid) {
                this.lyid = lyid;
            }

            public void setPgdh(String pgdh) {
                this.pgdh = pgdh;
            }

            public void setPgly(String pgly) {
                this.pgly = pgly;
            }

            public void setPgsj(String pgsj) {
                this.pgsj = pgsj;
            }

            public void setQwsmsd(String qwsmsd) {
                this.qwsmsd = qwsmsd;
            }

            public void setQxdm(String qxdm) {
                this.qxdm = qxdm;
            }

            public void setQxmc(String qxmc) {
                this.qxmc = qxmc;
            }

            public void setQyqrbz(String qyqrbz) {
                this.qyqrbz = qyqrbz;
            }

            public void setSdqdm(String sdqdm) {
                this.sdqdm = sdqdm;
            }

            public void setSdqmc(String sdqmc) {
                this.sdqmc = sdqmc;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public void setSfdm(String sfdm) {
                this.sfdm = sfdm;
            }

            public void setSfmc(String sfmc) {
                this.sfmc = sfmc;
            }

            public void setSjhm(String sjhm) {
                this.sjhm = sjhm;
            }

            public void setSoId(int soId) {
                this.soId = soId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setThck(String thck) {
                this.thck = thck;
            }

            public void setTmmjid(String tmmjid) {
                this.tmmjid = tmmjid;
            }

            public void setTmsx(String tmsx) {
                this.tmsx = tmsx;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setXxdz(String xxdz) {
                this.xxdz = xxdz;
            }

            public void setYcbz(String ycbz) {
                this.ycbz = ycbz;
            }

            public void setYhmsfl(String yhmsfl) {
                this.yhmsfl = yhmsfl;
            }

            public void setYhmssm(String yhmssm) {
                this.yhmssm = yhmssm;
            }

            public void setYysj(String yysj) {
                this.yysj = yysj;
            }

            public void setZjddm(String zjddm) {
                this.zjddm = zjddm;
            }

            public void setZjdmc(String zjdmc) {
                this.zjdmc = zjdmc;
            }

            /**
             * True only when the raw fwlx equals one of the two literals exactly. TextUtils.equals
             * returns false for a null fwlx against a non-null literal, so a record with no fwlx
             * is treated as cancellable. Example: fwlx "召回" gives true, while "召回 " with a
             * trailing space gives false, since nothing trims it.
             */
            public boolean isNotEnableCancel(){
                return TextUtils.equals("特服",getFwlx())||TextUtils.equals("召回",getFwlx());
            }
            /**
             * The || chain stops at the first match, and each operand calls getPglyStr again, so
             * StrUtil.getSourceName runs between one and five times per call. A label matching
             * none of the five literals, including a null label, gives false.
             */
            public boolean isNotChangeServiceType(){
                //京东、天猫、苏宁、微信、自接中的不可更改
                return TextUtils.equals(getPglyStr(),"京东")||TextUtils.equals(getPglyStr(),"天猫")
                        ||TextUtils.equals(getPglyStr(),"苏宁")||TextUtils.equals(getPglyStr(),"微信")
                        ||TextUtils.equals(getPglyStr(),"自接");
            }

            /**
             * Returns 0 because the parcel holds only ints and strings, with no file descriptors
             * or other special objects the Parcelable contract would need flagged.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel keeps no field names, so values are matched to fields purely by position. The
             * sequence here must equal the read sequence in DataBean(Parcel) call for call,
             * including writeInt versus writeString. Adding a field to one method but not the
             * other shifts every later read and can make readInt consume string data. The flags
             * argument is not used.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fields are written directly rather than through their getters. This keeps fwsx
                // without its suffix and leaves a null qxmc null across a round trip instead of
                // turning it into "".
                dest.writeInt(this.acrossArea);
                dest.writeString(this.appointmentTime);
                dest.writeString(this.attentionId);
                dest.writeString(this.bydh);
                dest.writeString(this.bz);
                dest.writeString(this.bzjl);
                dest.writeString(this.cdcs);
                dest.writeString(this.ckdh);
                dest.writeString(this.ckdz);
                dest.writeString(this.cplx);
                dest.writeString(this.cplxdm);
                dest.writeString(this.cppl);
                dest.writeString(this.cppldm);
                dest.writeString(this.cptbsm);
                dest.writeString(this.cpxh);
                dest.writeString(this.cpxl);
                dest.writeString(this.cpxldm);
                dest.writeString(this.createTime);
                dest.writeString(this.finishTime);
                dest.writeString(this.fwdbh);
                dest.writeString(this.fwdmc);
                dest.writeString(this.fwlx);
                dest.writeString(this.fwsx);
                dest.writeString(this.gcsbh);
                dest.writeString(this.gcsdh);
                dest.writeString(this.gcsxm);
                dest.writeString(this.gddh);
                dest.writeString(this.gmrq);
                dest.writeString(this.hsdq);
                dest.writeString(this.hsdqdm);
                dest.writeString(this.hspq);
                dest.writeString(this.hspqdm);
                dest.writeString(this.hszx);
                dest.writeString(this.hszxdm);
                dest.writeString(this.id);
                dest.writeInt(this.isAttention);
                dest.writeInt(this.isSendBack);
                dest.writeString(this.jqbh);
                dest.writeString(this.khbh);
                dest.writeString(this.khbz);
                dest.writeString(this.khkssj);
                dest.writeString(this.khxb);
                dest.writeString(this.khxm);
                dest.writeString(this.lastUpdateTime);
                dest.writeString(this.lastUpdateUserName);
                dest.writeString(this.lyid);
                dest.writeString(this.pgdh);
                dest.writeString(this.pgly);
                dest.writeString(this.pgsj);
                dest.writeString(this.qwsmsd);
                dest.writeString(this.qxdm);
                dest.writeString(this.qxmc);
                dest.writeString(this.qyqrbz);
                dest.writeString(this.sdqdm);
                dest.writeString(this.sdqmc);
                dest.writeString(this.sendTime);
                dest.writeString(this.sfdm);
                dest.writeString(this.sfmc);
                dest.writeString(this.sjhm);
                dest.writeInt(this.soId);
                dest.writeInt(this.status);
                dest.writeString(this.thck);
                dest.writeString(this.tmmjid);
                dest.writeString(this.tmsx);
                dest.writeInt(this.userId);
                dest.writeString(this.xxdz);
                dest.writeString(this.ycbz);
                dest.writeString(this.yhmsfl);
                dest.writeString(this.yhmssm);
                dest.writeString(this.yysj);
                dest.writeString(this.zjddm);
                dest.writeString(this.zjdmc);
                // cause closes the sequence; a new field appended here must also be read last in
                // DataBean(Parcel).
                dest.writeString(this.cause);
            }

            /**
             * Creates an empty record with all Strings null and all ints 0, filled in afterwards
             * through the setters.
             */
            public DataBean() {
            }

            /**
             * Restores a record from a parcel written by writeToParcel, reading in that method's
             * exact order. Being protected, it is reached from outside the package and its
             * subclasses only through CREATOR.
             */
            protected DataBean(Parcel in) {
                this.acrossArea = in.readInt();
                this.appointmentTime = in.readString();
                this.attentionId = in.readString();
                this.bydh = in.readString();
                this.bz = in.readString();
                this.bzjl = in.readString();
                this.cdcs = in.readString();
                this.ckdh = in.readString();
                this.ckdz = in.readString();
                this.cplx = in.readString();
                this.cplxdm = in.readString();
                this.cppl = in.readString();
                this.cppldm = in.readString();
                this.cptbsm = in.readString();
                this.cpxh = in.readString();
                this.cpxl = in.readString();
                this.cpxldm = in.readString();
                this.createTime = in.readString();
                this.finishTime = in.readString();
                this.fwdbh = in.readString();
                this.fwdmc = in.readString();
                this.fwlx = in.readString();
                this.fwsx = in.readString();
                this.gcsbh = in.readString();
                this.gcsdh = in.readString();
                this.gcsxm = in.readString();
                this.gddh = in.readString();
                this.gmrq = in.readString();
                this.hsdq = in.readString();
                this.hsdqdm = in.readString();
                this.hspq = in.readString();
                this.hspqdm = in.readString();
                this.hszx = in.readString();
                this.hszxdm = in.readString();
                this.id = in.readString();
                this.isAttention = in.readInt();
                this.isSendBack = in.readInt();
                this.jqbh = in.readString();
                this.khbh = in.readString();
                this.khbz = in.readString();
                this.khkssj = in.readString();
                this.khxb = in.readString();
                this.khxm = in.readString();
                this.lastUpdateTime = in.readString();
                this.lastUpdateUserName = in.readString();
                this.lyid = in.readString();
                this.pgdh = in.readString();
                this.pgly = in.readString();
                this.pgsj = in.readString();
                this.qwsmsd = in.readString();
                this.qxdm = in.readString();
                this.qxmc = in.readString();
                this.qyqrbz = in.readString();
                this.sdqdm = in.readString();
                this.sdqmc = in.readString();
                this.sendTime = in.readString();
                this.sfdm = in.readString();
                this.sfmc = in.readString();
                this.sjhm = in.readString();
                // soId and status are read back as ints at the same positions writeToParcel wrote
                // them; swapping either with a neighboring readString would misalign everything
                // after it.
                this.soId = in.readInt();
                this.status = in.readInt();
                this.thck = in.readString();
                this.tmmjid = in.readString();
                this.tmsx = in.readString();
                this.userId = in.readInt();
                this.xxdz = in.readString();
                this.ycbz = in.readString();
                this.yhmsfl = in.readString();
                this.yhmssm = in.readString();
                this.yysj = in.readString();
                this.zjddm = in.readString();
                this.zjdmc = in.readString();
                // Last read, pairing with the final writeString of cause; any data left in the
                // parcel after this point is not consumed by this record.
                this.cause = in.readString();
            }

            /**
             * The Parcelable framework finds this object by the exact name CREATOR as a public
             * static field and uses it to rebuild DataBean instances and arrays of them.
             */
            public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    // Hands the parcel straight to the protected constructor, so the field order
                    // used there is what decides the result.
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    // Allocates an array of the requested size whose slots are all null; the
                    // framework fills them afterwards.
                    return new DataBean[size];
                }
            };

            /**
             * Returns cause raw, which may be null, without the null-to-empty mapping some other
             * getters apply.
             */
            public String getCause() {
                return cause;
            }

            /**
             * Stores cause as given; the parcel code carries it at the last position.
             */
            public void setCause(String cause) {
                this.cause = cause;
            }
        }
    }
}
