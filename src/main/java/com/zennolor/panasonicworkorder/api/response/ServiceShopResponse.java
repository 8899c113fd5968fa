/*
 * Holds a result envelope of code, message, log, extra text and a list of records, with one plain
 * getter and setter per field and no logic, validation or links between fields. Callers fill it
 * through the setters and read it back through the getters, and each value comes back exactly as
 * it was stored. Each record in the list is a nested DataBean that is both a RecycleItemModel and
 * Serializable, and it also carries a selection flag that sits beside its data fields.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here checks that the fields agree with each other; for example a non-zero resultCode and
 * a non-null data list can both be set at once.
 */
public class ServiceShopResponse {
    /**
     * Stays null until setData is called, so readers must handle a null list as well as an empty
     * one.
     */
    private List<DataBean> data;
    private String extendData;
    private String log;
    private String message;
    /**
     * As an int it starts at 0 when never set, so an unset code cannot be told apart from a stored
     * 0.
     */
    private int resultCode;

    /**
     * Returns the stored list object itself, so adding or removing items through the result
     * changes this response's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getExtendData() {
        return extendData;
    }

    public String getLog() {
        return log;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Every field is a String, an int or a boolean, so Java serialization of an instance has no
     * non-serializable member to fail on. As a RecycleItemModel its instances can also be handed
     * to code that works with that interface.
     */
    public static class DataBean implements RecycleItemModel, Serializable {
        /**
         * Reference fields like this one are null until their setter runs; no defaults are filled
         * in.
         */
        private String bz;
        private String cldh;
        private String clrq;
        /**
         * Time values here and in inserttime, lastUpdateTime and updatetime are kept as raw text,
         * so no format is checked or parsed by this class.
         */
        private String createTime;
        private String cwdh;
        private String cwdz;
        private String cwxm;
        private String cwzz;
        private String czhm;
        private String dywd;
        private String fcxq;
        private String frdh;
        private String frxm;
        private String fryj;
        private String fwdbh;
        private String fwdbm;
        private String fwdjb;
        private String fwdmc;
        private String fzrdh;
        private String fzrxm;
        private String fzryj;
        /**
         * Unlike most fields this is an int, so an unset value reads as 0 rather than null.
         */
        private int id;
        private String inserttime;
        private String jcfwqzxs;
        private String jd;
        private String jdqdl;
        private String jyfw;
        private String jymj;
        private String khdj;
        private String khyx;
        private String lastUpdateTime;
        private String ljfpjsdz;
        private String ljfplx;
        private String ljkfmj;
        private String ljxsqd;
        private String mtcl;
        private String mtdl;
        private String nsrzz;
        private String qxdm;
        private String qxmc;
        private String qyxz;
        private String sdqdm;
        private String sdqmc;
        private String sfdm;
        private String sfmc;
        private String sgqzxs;
        private String shdh;
        private String shdz;
        private String shg;
        private String shr;
        /**
         * A String kept separately from the int status field; nothing in this class ties the two
         * together.
         */
        private String state;
        /**
         * Defaults to 0 when never set.
         */
        private int status;
        private String updatetime;
        private String wd;
        private String wldw;
        private String xcdztsl;
        private String xxdz;
        private String ygrs;
        private String yxzh;
        private String yyjssj;
        private String yykssj;
        private String yyzzdm;
        private String yzbm;
        private String zczj;
        private String zxrq;
        private String zzfwqzxs;
        private String zyqypp;
        private String zjddm;
        private String zjdmc;
        private String zdfwxt;
        /**
         * An int held apart from id; no code here derives one from the other, so both must be set
         * on their own.
         */
        private int shopId;
        /**
         * The only boolean in the record and false until setSelect is called. Its accessors are
         * isSelect() and setSelect, so by JavaBeans naming the bean property is select even though
         * the field is isSelect.
         */
        private boolean isSelect;

        /**
         * The getters only return the stored field, so an unset String comes back as null.
         */
        public String getBz() {
            return bz;
        }

        public String getCldh() {
            return cldh;
        }

        public String getClrq() {
            return clrq;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCwdh() {
            return cwdh;
        }

        public String getCwdz() {
            return cwdz;
        }

        public String getCwxm() {
            return cwxm;
        }

        public String getCwzz() {
            return cwzz;
        }

        public String getCzhm() {
            return czhm;
        }

        public String getDywd() {
            return dywd;
        }

        public String getFcxq() {
            return fcxq;
        }

        public String getFrdh() {
            return frdh;
        }

        public String getFrxm() {
            return frxm;
        }

        public String getFryj() {
            return fryj;
        }

        public String getFwdbh() {
            return fwdbh;
        }

        public String getFwdbm() {
            return fwdbm;
        }

        public String getFwdjb() {
            return fwdjb;
        }

        public String getFwdmc() {
            return fwdmc;
        }

        public String getFzrdh() {
            return fzrdh;
        }

        public String getFzrxm() {
            return fzrxm;
        }

        public String getFzryj() {
            return fzryj;
        }

        /**
         * Returns 0 when no id has been set.
         */
        public int getId() {
            return id;
        }

        public String getInserttime() {
            return inserttime;
        }

        public String getJcfwqzxs() {
            return jcfwqzxs;
        }

        public String getJd() {
            return jd;
        }

        public String getJdqdl() {
            return jdqdl;
        }

        public String getJyfw() {
            return jyfw;
        }

        public String getJymj() {
            return jymj;
        }

        public String getKhdj() {
            return khdj;
        }

        public String getKhyx() {
            return khyx;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getLjfpjsdz() {
            return ljfpjsdz;
        }

        public String getLjfplx() {
            return ljfplx;
        }

        public String getLjkfmj() {
            return ljkfmj;
        }

        public String getLjxsqd() {
            return ljxsqd;
        }

        public String getMtcl() {
            return mtcl;
        }

        public String getMtdl() {
            return mtdl;
        }

        public String getNsrzz() {
            return nsrzz;
        }

        public String getQxdm() {
            return qxdm;
        }

        public String getQxmc() {
            return qxmc;
        }

        public String getQyxz() {
            return qyxz;
        }

        public String getSdqdm() {
            return sdqdm;
        }

        public String getSdqmc() {
            return sdqmc;
        }

        public String getSfdm() {
            return sfdm;
        }

        public String getSfmc() {
            return sfmc;
        }

        public String getSgqzxs() {
            return sgqzxs;
        }

        public String getShdh() {
            return shdh;
        }

        public String getShdz() {
            return shdz;
        }

        public String getShg() {
            return shg;
        }

        public String getShr() {
            return shr;
        }

        public String getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getWd() {
            return wd;
        }

        public String getWldw() {
            return wldw;
        }

        public String getXcdztsl() {
            return xcdztsl;
        }

        public String getXxdz() {
            return xxdz;
        }

        public String getYgrs() {
            return ygrs;
        }

        public String getYxzh() {
            return yxzh;
        }

        public String getYyjssj() {
            return yyjssj;
        }

        public String getYykssj() {
            return yykssj;
        }

        public String getYyzzdm() {
            return yyzzdm;
        }

        public String getYzbm() {
            return yzbm;
        }

        public String getZczj() {
            return zczj;
        }

        public String getZxrq() {
            return zxrq;
        }

        public String getZzfwqzxs() {
            return zzfwqzxs;
        }

        public String getZyqypp() {
            return zyqypp;
        }

        public String getZjddm() {
            return zjddm;
        }

        public String getZjdmc() {
            return zjdmc;
        }

        public String getZdfwxt() {
            return zdfwxt;
        }

        /**
         * Reads the selection flag, which only setSelect changes.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Returns 0 if setShopId was never called.
         */
        public int getShopId() {
            return shopId;
        }

        /**
         * Setters store whatever they are given, null or empty text included, with no trimming or
         * checking.
         */
        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setCldh(String cldh) {
            this.cldh = cldh;
        }

        public void setClrq(String clrq) {
            this.clrq = clrq;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCwdh(String cwdh) {
            this.cwdh = cwdh;
        }

        public void setCwdz(String cwdz) {
            this.cwdz = cwdz;
        }

        public void setCwxm(String cwxm) {
            this.cwxm = cwxm;
        }

        public void setCwzz(String cwzz) {
            this.cwzz = cwzz;
        }

        public void setCzhm(String czhm) {
            this.czhm = czhm;
        }

        public void setDywd(String dywd) {
            this.dywd = dywd;
        }

        public void setFcxq(String fcxq) {
            this.fcxq = fcxq;
        }

        public void setFrdh(String frdh) {
            this.frdh = frdh;
        }

        public void setFrxm(String frxm) {
            this.frxm = frxm;
        }

        public void setFryj(String fryj) {
            this.fryj = fryj;
        }

        public void setFwdbh(String fwdbh) {
            this.fwdbh = fwdbh;
        }

        public void setFwdbm(String fwdbm) {
            this.fwdbm = fwdbm;
        }

        public void setFwdjb(String fwdjb) {
            this.fwdjb = fwdjb;
        }

        public void setFwdmc(String fwdmc) {
            this.fwdmc = fwdmc;
        }

        public void setFzrdh(String fzrdh) {
            this.fzrdh = fzrdh;
        }

        public void setFzrxm(String fzrxm) {
            this.fzrxm = fzrxm;
        }

        public void setFzryj(String fzryj) {
            this.fzryj = fzryj;
        }

        /**
         * Any int is accepted, including 0 and negative values.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setInserttime(String inserttime) {
            this.inserttime = inserttime;
        }

        public void setJcfwqzxs(String jcfwqzxs) {
            this.jcfwqzxs = jcfwqzxs;
        }

        public void setJd(String jd) {
            this.jd = jd;
        }

        public void setJdqdl(String jdqdl) {
            this.jdqdl = jdqdl;
        }

        public void setJyfw(String jyfw) {
            this.jyfw = jyfw;
        }

        public void setJymj(String jymj) {
            this.jymj = jymj;
        }

        public void setKhdj(String khdj) {
            this.khdj = khdj;
        }

        public void setKhyx(String khyx) {
            this.khyx = khyx;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLjfpjsdz(String ljfpjsdz) {
            this.ljfpjsdz = ljfpjsdz;
        }

        public void setLjfplx(String ljfplx) {
            this.ljfplx = ljfplx;
        }

        public void setLjkfmj(String ljkfmj) {
            this.ljkfmj = ljkfmj;
        }

        public void setLjxsqd(String ljxsqd) {
            this.ljxsqd = ljxsqd;
        }

        public void setMtcl(String mtcl) {
            this.mtcl = mtcl;
        }

        public void setMtdl(String mtdl) {
            this.mtdl = mtdl;
        }

        public void setNsrzz(String nsrzz) {
            this.nsrzz = nsrzz;
        }

        public void setQxdm(String qxdm) {
            this.qxdm = qxdm;
        }

        public void setQxmc(String qxmc) {
            this.qxmc = qxmc;
        }

        public void setQyxz(String qyxz) {
            this.qyxz = qyxz;
        }

        public void setSdqdm(String sdqdm) {
            this.sdqdm = sdqdm;
        }

        public void setSdqmc(String sdqmc) {
            this.sdqmc = sdqmc;
        }

        public void setSfdm(String sfdm) {
            this.sfdm = sfdm;
        }

        public void setSfmc(String sfmc) {
            this.sfmc = sfmc;
        }

        public void setSgqzxs(String sgqzxs) {
            this.sgqzxs = sgqzxs;
        }

        public void setShdh(String shdh) {
            this.shdh = shdh;
        }

        public void setShdz(String shdz) {
            this.shdz = shdz;
        }

        public void setShg(String shg) {
            this.shg = shg;
        }

        public void setShr(String shr) {
            this.shr = shr;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }

        public void setWldw(String wldw) {
            this.wldw = wldw;
        }

        public void setXcdztsl(String xcdztsl) {
            this.xcdztsl = xcdztsl;
        }

        public void setXxdz(String xxdz) {
            this.xxdz = xxdz;
        }

        public void setYgrs(String ygrs) {
            this.ygrs = ygrs;
        }

        public void setYxzh(String yxzh) {
            this.yxzh = yxzh;
        }

        public void setYyjssj(String yyjssj) {
            this.yyjssj = yyjssj;
        }

        public void setYykssj(String yykssj) {
            this.yykssj = yykssj;
        }

        public void setYyzzdm(String yyzzdm) {
            this.yyzzdm = yyzzdm;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }

        public void setZczj(String zczj) {
            this.zczj = zczj;
        }

        public void setZxrq(String zxrq) {
            this.zxrq = zxrq;
        }

        public void setZzfwqzxs(String zzfwqzxs) {
            this.zzfwqzxs = zzfwqzxs;
        }

        public void setZyqypp(String zyqypp) {
            this.zyqypp = zyqypp;
        }

        public void setZjddm(String zjddm) {
            this.zjddm = zjddm;
        }

        public void setZjdmc(String zjdmc) {
            this.zjdmc = zjdmc;
        }

        public void setZdfwxt(String zdfwxt) {
            this.zdfwxt = zdfwxt;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * The only way to change the flag; it overwrites the earlier value without any other side
         * effect.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
