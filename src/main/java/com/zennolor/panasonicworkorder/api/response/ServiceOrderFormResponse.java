/*
 * Holds a service-order form result: a DataBean containing two lists, form entries and resource
 * entries, plus an int result code and message, extendData and log typed as String. Each FormBean
 * records product category, series and type as name, code and id strings, plus dimensions, machine
 * code, pgdh, status and user id. Each ResoucesBean records pgdh, label, times, ids and the tplj
 * and tpmc pair. The classes only store and return values through getters and setters, with no
 * parsing, copying or validation. Callers must turn string dimensions into numbers themselves and
 * handle null for anything never set.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

/**
 * Reading a form entry means getData(), then getForm(), then an index, and each step can yield
 * null if that level was never set.
 */
public class ServiceOrderFormResponse {

    /**
     * One DataBean, not a list; null until setData runs.
     */
    private DataBean data;
    private int resultCode;
    /**
     * message, extendData and log are Strings here, whereas most other responses type them as
     * Object, so they can be read without a cast.
     */
    private String message;
    private String extendData;
    private String log;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtendData() {
        return extendData;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    /**
     * Groups the two lists; they are set separately, and nothing here keeps their sizes or order
     * aligned.
     */
    public static class DataBean {
        private List<FormBean> form;
        /**
         * resouces is a separate field from FormBean.resources: the names differ by one letter and
         * the element types differ, so filling one leaves the other unchanged.
         */
        private List<ResoucesBean> resouces;

        public List<FormBean> getForm() {
            return form;
        }

        public void setForm(List<FormBean> form) {
            this.form = form;
        }

        public List<ResoucesBean> getResouces() {
            return resouces;
        }

        public void setResouces(List<ResoucesBean> resouces) {
            this.resouces = resouces;
        }

        /**
         * One form entry; the getters return stored strings as-is, with no trimming or conversion.
         */
        public static class FormBean {

            private String cpxh;
            private String createTime;
            /**
             * depth, height and width are Strings, so a value like "60" must be parsed by the
             * caller before any arithmetic, and null or non-numeric text is passed through
             * unchanged.
             */
            private String depth;
            /**
             * formId is an int separate from the String id; it reads 0 when absent.
             */
            private int formId;
            private String height;
            private String id;
            private String lastUpdateTime;
            private String machineCode;
            /**
             * pgdh also appears on ResoucesBean; nothing in these classes links a form to its
             * resources, so any matching by pgdh is left to callers.
             */
            private String pgdh;
            /**
             * Category, series and type each come as a name, a code and an id, all Strings; the
             * three are stored independently, so a code may disagree with its name.
             */
            private String productCategory;
            private String productCategoryCode;
            private String productCategoryId;
            private String productSeries;
            private String productSeriesCode;
            private String productSeriesId;
            private String productType;
            private String productTypeCode;
            private String productTypeId;
            /**
             * The element type is unknown (List<?>), so elements can only be read as Object, and
             * the setter accepts a list of any element type.
             */
            private List<?> resources;
            /**
             * status and userId are ints that default to 0.
             */
            private int status;
            private int userId;
            private String width;

            public String getCpxh() {
                return cpxh;
            }

            public void setCpxh(String cpxh) {
                this.cpxh = cpxh;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDepth() {
                return depth;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public int getFormId() {
                return formId;
            }

            public void setFormId(int formId) {
                this.formId = formId;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public String getMachineCode() {
                return machineCode;
            }

            public void setMachineCode(String machineCode) {
                this.machineCode = machineCode;
            }

            public String getPgdh() {
                return pgdh;
            }

            public void setPgdh(String pgdh) {
                this.pgdh = pgdh;
            }

            public String getProductCategory() {
                return productCategory;
            }

            public void setProductCategory(String productCategory) {
                this.productCategory = productCategory;
            }

            public String getProductCategoryCode() {
                return productCategoryCode;
            }

            public void setProductCategoryCode(String productCategoryCode) {
                this.productCategoryCode = productCategoryCode;
            }

            public String getProductCategoryId() {
                return productCategoryId;
            }

            public void setProductCategoryId(String productCategoryId) {
                this.productCategoryId = productCategoryId;
            }

            public String getProductSeries() {
                return productSeries;
            }

            public void setProductSeries(String productSeries) {
                this.productSeries = productSeries;
            }

            public String getProductSeriesCode() {
                return productSeriesCode;
            }

            public void setProductSeriesCode(String productSeriesCode) {
                this.productSeriesCode = productSeriesCode;
            }

            public String getProductSeriesId() {
                return productSeriesId;
            }

            public void setProductSeriesId(String productSeriesId) {
                this.productSeriesId = productSeriesId;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductTypeCode() {
                return productTypeCode;
            }

            public void setProductTypeCode(String productTypeCode) {
                this.productTypeCode = productTypeCode;
            }

            public String getProductTypeId() {
                return productTypeId;
            }

            public void setProductTypeId(String productTypeId) {
                this.productTypeId = productTypeId;
            }

            public List<?> getResources() {
                return resources;
            }

            public void setResources(List<?> resources) {
                this.resources = resources;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }

        /**
         * One resource entry in the form result; it repeats the form's bookkeeping fields (id,
         * pgdh, status, userId, createTime, lastUpdateTime) and adds czm, fwlx, label, tplj and
         * tpmc as Strings.
         */
        public static class ResoucesBean {

            private String createTime;
            private String czm;
            private String fwlx;
            private String id;
            private String label;
            private String lastUpdateTime;
            private String pgdh;
            /**
             * resourceId is an int distinct from the String id.
             */
            private int resourceId;
            private int status;
            /**
             * tplj and tpmc are independent Strings; setting one does not change the other.
             */
            private String tplj;
            private String tpmc;
            /**
             * userId defaults to 0 when never set.
             */
            private int userId;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCzm() {
                return czm;
            }

            public void setCzm(String czm) {
                this.czm = czm;
            }

            public String getFwlx() {
                return fwlx;
            }

            public void setFwlx(String fwlx) {
                this.fwlx = fwlx;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public String getPgdh() {
                return pgdh;
            }

            public void setPgdh(String pgdh) {
                this.pgdh = pgdh;
            }

            public int getResourceId() {
                return resourceId;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTplj() {
                return tplj;
            }

            public void setTplj(String tplj) {
                this.tplj = tplj;
            }

            public String getTpmc() {
                return tpmc;
            }

            public void setTpmc(String tpmc) {
                this.tpmc = tpmc;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
