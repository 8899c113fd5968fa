/*
 * Holds the reply to an address update as a plain mutable bean: a top-level envelope of result
 * code, message, log and extra text, plus a nested DataBean of flat String and int fields. Every
 * member is a bare field with a getter and setter pair, with no validation, copying or derived
 * values, so whatever the JSON mapper or a caller sets is returned unchanged. No @SerializedName
 * annotations appear here, so a name-matching mapper such as Gson fills each field only from the
 * JSON key with exactly the same name; renaming a field changes which key it reads.
 */
package com.zennolor.panasonicworkorder.api.response;

/**
 * 修改地址信息响应类
 */
public class UpdateAddressResponse {

    /**
     * Null until set, and stays null when a reply carries no data object, so reading any DataBean
     * field through getData() on such a reply throws NullPointerException.
     */
    private DataBean data;
    /**
     * Typed String rather than a nested bean, so only a textual or null value under this key fits
     * the field.
     */
    private String extendData;
    private String log;
    private String message;
    /**
     * Primitive int, so it reads 0 both when the key is absent and when the server sends 0;
     * nothing in this class tells the two apart or interprets the code.
     */
    private int resultCode;

    public DataBean getData() {
        // Returns the held reference itself, so changes made through the returned DataBean are
        // visible in this response too.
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
     * Replaces the whole nested object; a DataBean obtained earlier from getData() keeps pointing
     * at the old instance.
     */
    public void setData(DataBean data) {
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
        // Any int is accepted, including negatives; no range is enforced here.
        this.resultCode = resultCode;
    }

    /**
     * Declared static so a mapper can create it on its own, with no enclosing
     * UpdateAddressResponse instance needed.
     */
    public static class DataBean {

        /**
         * Most fields are Strings, including createTime, sendTime and the other time-named fields,
         * so no date or number parsing happens here; callers receive the raw text, and null for
         * any key the reply omitted.
         */
        private String bydh;
        private String bz;
        private String cause;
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
        private String fwdbh;
        private String fwdmc;
        private String fwlx;
        private String fwsx;
        private String gcsbh;
        private String gcsdh;
        private String gcsxm;
        private String gmrq;
        private String hsdq;
        private String hsdqdm;
        private String hspq;
        private String hspqdm;
        private String hszx;
        private String hszxdm;
        private String id;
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
        private String shzfyy;
        private String sjhm;
        /**
         * status is a primitive int, so an omitted key and a real 0 both read back as 0.
         */
        private int status;
        private String thck;
        private String tmmjid;
        private String tmsx;
        private String userId;
        private String xxdz;
        private String ycbz;
        private String yhmsfl;
        private String yhmssm;
        private String yysj;
        private String zjddm;
        private String zjdmc;
        /**
         * isAttention is a String while isSendBack is an int, so the two is-prefixed fields need
         * different checks: a string comparison for one and a numeric one for the other.
         */
        private String isAttention;

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        /**
         * These accessors sit above the field they use; Java field scope covers the whole class
         * body, so member order has no effect on behavior or on name-based mapping.
         */
        public int getAcrossArea() {
            return acrossArea;
        }

        public void setAcrossArea(int acrossArea) {
            this.acrossArea = acrossArea;
        }

        /**
         * Like status, holds 0 until set, whether the key was missing or sent as 0.
         */
        private int acrossArea;

        /**
         * Each accessor below follows one pattern: the getter returns the stored reference and the
         * setter overwrites it, accepting null and empty strings without checks.
         */
        public String getBydh() {
            return bydh;
        }

        public void setBydh(String bydh) {
            this.bydh = bydh;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getCkdh() {
            return ckdh;
        }

        public void setCkdh(String ckdh) {
            this.ckdh = ckdh;
        }

        public String getCkdz() {
            return ckdz;
        }

        public void setCkdz(String ckdz) {
            this.ckdz = ckdz;
        }

        public String getCplx() {
            return cplx;
        }

        public void setCplx(String cplx) {
            this.cplx = cplx;
        }

        public String getCplxdm() {
            return cplxdm;
        }

        public void setCplxdm(String cplxdm) {
            this.cplxdm = cplxdm;
        }

        public String getCppl() {
            return cppl;
        }

        public void setCppl(String cppl) {
            this.cppl = cppl;
        }

        public String getCppldm() {
            return cppldm;
        }

        public void setCppldm(String cppldm) {
            this.cppldm = cppldm;
        }

        public String getCptbsm() {
            return cptbsm;
        }

        public void setCptbsm(String cptbsm) {
            this.cptbsm = cptbsm;
        }

        public String getCpxh() {
            return cpxh;
        }

        public void setCpxh(String cpxh) {
            this.cpxh = cpxh;
        }

        public String getCpxl() {
            return cpxl;
        }

        public void setCpxl(String cpxl) {
            this.cpxl = cpxl;
        }

        public String getCpxldm() {
            return cpxldm;
        }

        public void setCpxldm(String cpxldm) {
            this.cpxldm = cpxldm;
        }

        /**
         * Returned as the raw string from the reply; any formatting or time-zone handling has to
         * happen in the caller.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFwdbh() {
            return fwdbh;
        }

        public void setFwdbh(String fwdbh) {
            this.fwdbh = fwdbh;
        }

        public String getFwdmc() {
            return fwdmc;
        }

        public void setFwdmc(String fwdmc) {
            this.fwdmc = fwdmc;
        }

        public String getFwlx() {
            return fwlx;
        }

        public void setFwlx(String fwlx) {
            this.fwlx = fwlx;
        }

        public String getFwsx() {
            return fwsx;
        }

        public void setFwsx(String fwsx) {
            this.fwsx = fwsx;
        }

        public String getGcsbh() {
            return gcsbh;
        }

        public void setGcsbh(String gcsbh) {
            this.gcsbh = gcsbh;
        }

        public String getGcsdh() {
            return gcsdh;
        }

        public void setGcsdh(String gcsdh) {
            this.gcsdh = gcsdh;
        }

        public String getGcsxm() {
            return gcsxm;
        }

        public void setGcsxm(String gcsxm) {
            this.gcsxm = gcsxm;
        }

        public String getGmrq() {
            return gmrq;
        }

        public void setGmrq(String gmrq) {
            this.gmrq = gmrq;
        }

        public String getHsdq() {
            return hsdq;
        }

        public void setHsdq(String hsdq) {
            this.hsdq = hsdq;
        }

        public String getHsdqdm() {
            return hsdqdm;
        }

        public void setHsdqdm(String hsdqdm) {
            this.hsdqdm = hsdqdm;
        }

        public String getHspq() {
            return hspq;
        }

        public void setHspq(String hspq) {
            this.hspq = hspq;
        }

        public String getHspqdm() {
            return hspqdm;
        }

        public void setHspqdm(String hspqdm) {
            this.hspqdm = hspqdm;
        }

        public String getHszx() {
            return hszx;
        }

        public void setHszx(String hszx) {
            this.hszx = hszx;
        }

        public String getHszxdm() {
            return hszxdm;
        }

        public void setHszxdm(String hszxdm) {
            this.hszxdm = hszxdm;
        }

        /**
         * id is a String while soId is an int, so the two identifiers cannot be compared without
         * converting one of them.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJqbh() {
            return jqbh;
        }

        public void setJqbh(String jqbh) {
            this.jqbh = jqbh;
        }

        public String getKhbh() {
            return khbh;
        }

        public void setKhbh(String khbh) {
            this.khbh = khbh;
        }

        public String getKhbz() {
            return khbz;
        }

        public void setKhbz(String khbz) {
            this.khbz = khbz;
        }

        public String getKhkssj() {
            return khkssj;
        }

        public void setKhkssj(String khkssj) {
            this.khkssj = khkssj;
        }

        public String getKhxb() {
            return khxb;
        }

        public void setKhxb(String khxb) {
            this.khxb = khxb;
        }

        public String getKhxm() {
            return khxm;
        }

        public void setKhxm(String khxm) {
            this.khxm = khxm;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getLastUpdateUserName() {
            return lastUpdateUserName;
        }

        public void setLastUpdateUserName(String lastUpdateUserName) {
            this.lastUpdateUserName = lastUpdateUserName;
        }

        public String getLyid() {
            return lyid;
        }

        public void setLyid(String lyid) {
            this.lyid = lyid;
        }

        public String getPgdh() {
            return pgdh;
        }

        public void setPgdh(String pgdh) {
            this.pgdh = pgdh;
        }

        public String getPgly() {
            return pgly;
        }

        public void setPgly(String pgly) {
            this.pgly = pgly;
        }

        public String getPgsj() {
            return pgsj;
        }

        public void setPgsj(String pgsj) {
            this.pgsj = pgsj;
        }

        public String getQwsmsd() {
            return qwsmsd;
        }

        public void setQwsmsd(String qwsmsd) {
            this.qwsmsd = qwsmsd;
        }

        public String getQxdm() {
            return qxdm;
        }

        public void setQxdm(String qxdm) {
            this.qxdm = qxdm;
        }

        public String getQxmc() {
            return qxmc;
        }

        public void setQxmc(String qxmc) {
            this.qxmc = qxmc;
        }

        public String getQyqrbz() {
            return qyqrbz;
        }

        public void setQyqrbz(String qyqrbz) {
            this.qyqrbz = qyqrbz;
        }

        public String getSdqdm() {
            return sdqdm;
        }

        public void setSdqdm(String sdqdm) {
            this.sdqdm = sdqdm;
        }

        public String getSdqmc() {
            return sdqmc;
        }

        public void setSdqmc(String sdqmc) {
            this.sdqmc = sdqmc;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getSfdm() {
            return sfdm;
        }

        public void setSfdm(String sfdm) {
            this.sfdm = sfdm;
        }

        public String getSfmc() {
            return sfmc;
        }

        public void setSfmc(String sfmc) {
            this.sfmc = sfmc;
        }

        public String getShzfyy() {
            return shzfyy;
        }

        public void setShzfyy(String shzfyy) {
            this.shzfyy = shzfyy;
        }

        public String getSjhm() {
            return sjhm;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        /**
         * Returns 0 for a reply that omitted status, the same as for an explicit 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getThck() {
            return thck;
        }

        public void setThck(String thck) {
            this.thck = thck;
        }

        public String getTmmjid() {
            return tmmjid;
        }

        public void setTmmjid(String tmmjid) {
            this.tmmjid = tmmjid;
        }

        public String getTmsx() {
            return tmsx;
        }

        public void setTmsx(String tmsx) {
            this.tmsx = tmsx;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getXxdz() {
            return xxdz;
        }

        public void setXxdz(String xxdz) {
            this.xxdz = xxdz;
        }

        public String getYcbz() {
            return ycbz;
        }

        public void setYcbz(String ycbz) {
            this.ycbz = ycbz;
        }

        public String getYhmsfl() {
            return yhmsfl;
        }

        public void setYhmsfl(String yhmsfl) {
            this.yhmsfl = yhmsfl;
        }

        public String getYhmssm() {
            return yhmssm;
        }

        public void setYhmssm(String yhmssm) {
            this.yhmssm = yhmssm;
        }

        public String getYysj() {
            return yysj;
        }

        public void setYysj(String yysj) {
            this.yysj = yysj;
        }

        public String getZjddm() {
            return zjddm;
        }

        public void setZjddm(String zjddm) {
            this.zjddm = zjddm;
        }

        public String getZjdmc() {
            return zjdmc;
        }

        public void setZjdmc(String zjdmc) {
            this.zjdmc = zjdmc;
        }

        /**
         * appointmentTime and finishTime are declared further down, after these accessors, which
         * compiles because a field is visible throughout its class.
         */
        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        /**
         * Mapped by name like every other field; their position after the accessors changes
         * nothing.
         */
        private String appointmentTime;
        private String finishTime;
        private String attentionId;

        /**
         * Returns 0 both when isSendBack is absent and when it is sent as 0.
         */
        public int getIsSendBack() {
            return isSendBack;
        }

        public void setIsSendBack(int isSendBack) {
            this.isSendBack = isSendBack;
        }

        /**
         * Declared beside bzjl, cdcs and gddh, which are Strings and default to null rather than
         * 0.
         */
        private int isSendBack;
        private String bzjl;
        private String cdcs;
        private String gddh;

        public String getBzjl() {
            return bzjl;
        }

        public void setBzjl(String bzjl) {
            this.bzjl = bzjl;
        }

        public String getCdcs() {
            return cdcs;
        }

        public void setCdcs(String cdcs) {
            this.cdcs = cdcs;
        }

        public String getGddh() {
            return gddh;
        }

        public void setGddh(String gddh) {
            this.gddh = gddh;
        }

        public String getAttentionId() {
            return attentionId;
        }

        public void setAttentionId(String attentionId) {
            this.attentionId = attentionId;
        }

        /**
         * soId is a primitive int, so values above 2147483647 or with a fraction do not fit it,
         * and an omitted key reads as 0.
         */
        public int getSoId() {
            return soId;
        }

        public void setSoId(int soId) {
            this.soId = soId;
        }

        /**
         * Last field of DataBean; a JSON key with no same-named field here is not kept by a
         * name-matching mapper.
         */
        private int soId;
    }
}
