/*
 * A result envelope with the same five fields as the other responses. Its data holds two lists:
 * form, whose elements are FormBean records of twenty-one fields each, and resouces, whose element
 * type is unspecified. Reading a record takes three steps, getData, then getForm, then indexing
 * the list, and any step can return null if that level was never set. No type here has logic
 * beyond storing and returning values.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class AddProductsJsonResponse {

    /**
     * data is null until set, so getData().getForm() throws a NullPointerException on an envelope
     * whose data was never filled.
     */
    private DataBean data;
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * resultCode defaults to 0 and is never interpreted here.
     */
    private int resultCode;

    public DataBean getData() {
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

    public void setData(DataBean data) {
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
     * Holds only the two lists, and is static so it can be built apart from the envelope.
     */
    public static class DataBean {
        /**
         * A typed list, so elements come back as FormBean without a cast. It is null until setForm
         * is called.
         */
        private List<FormBean> form;
        /**
         * The field and its accessors getResouces and setResouces share this spelling, while
         * FormBean names its own list resources. Code that reads either list must use the matching
         * name.
         */
        private List<?> resouces;

        public List<FormBean> getForm() {
            return form;
        }

        public List<?> getResouces() {
            return resouces;
        }

        public void setForm(List<FormBean> form) {
            this.form = form;
        }

        public void setResouces(List<?> resouces) {
            this.resouces = resouces;
        }

        /**
         * Nested inside DataBean and static, so it can be instantiated as
         * AddProductsJsonResponse.DataBean.FormBean without any outer instances.
         */
        public static class FormBean {

            private String createTime;
            /**
             * depth, height and width are Object here but String in ProductRequest, so callers
             * must check the runtime type before treating them as text or numbers.
             */
            private Object depth;
            /**
             * formId is an int and id is a String. They are independent, and setting one leaves
             * the other unchanged.
             */
            private int formId;
            private Object height;
            private String id;
            private String lastUpdateTime;
            private String machineCode;
            private String pgdh;
            private String productCategory;
            private String productCategoryCode;
            /**
             * The category, series and type ids are ints here, defaulting to 0, but Strings in
             * ProductRequest. No conversion between the two forms is done in this file.
             */
            private int productCategoryId;
            private String productSeries;
            private String productSeriesCode;
            private int productSeriesId;
            private String productType;
            private String productTypeCode;
            private int productTypeId;
            /**
             * status and userId are ints that default to 0, and nothing here interprets their
             * values.
             */
            private int status;
            private int userId;
            private Object width;
            /**
             * Each form record carries its own List<?>, separate from the resouces list held by
             * DataBean.
             */
            private List<?> resources;

            public String getCreateTime() {
                return createTime;
            }

            public Object getDepth() {
                return depth;
            }

            public int getFormId() {
                return formId;
            }

            public Object getHeight() {
                return height;
            }

            public String getId() {
                return id;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getMachineCode() {
                return machineCode;
            }

            public String getPgdh() {
                return pgdh;
            }

            public String getProductCategory() {
                return productCategory;
            }

            public String getProductCategoryCode() {
                return productCategoryCode;
            }

            public int getProductCategoryId() {
                return productCategoryId;
            }

            public String getProductSeries() {
                return productSeries;
            }

            public String getProductSeriesCode() {
                return productSeriesCode;
            }

            public int getProductSeriesId() {
                return productSeriesId;
            }

            public String getProductType() {
                return productType;
            }

            public String getProductTypeCode() {
                return productTypeCode;
            }

            public int getProductTypeId() {
                return productTypeId;
            }

            public List<?> getResources() {
                return resources;
            }

            public int getStatus() {
                return status;
            }

            public int getUserId() {
                return userId;
            }

            public Object getWidth() {
                return width;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDepth(Object depth) {
                this.depth = depth;
            }

            public void setFormId(int formId) {
                this.formId = formId;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setMachineCode(String machineCode) {
                this.machineCode = machineCode;
            }

            public void setPgdh(String pgdh) {
                this.pgdh = pgdh;
            }

            public void setProductCategory(String productCategory) {
                this.productCategory = productCategory;
            }

            public void setProductCategoryCode(String productCategoryCode) {
                this.productCategoryCode = productCategoryCode;
            }

            public void setProductCategoryId(int productCategoryId) {
                this.productCategoryId = productCategoryId;
            }

            public void setProductSeries(String productSeries) {
                this.productSeries = productSeries;
            }

            public void setProductSeriesCode(String productSeriesCode) {
                this.productSeriesCode = productSeriesCode;
            }

            public void setProductSeriesId(int productSeriesId) {
                this.productSeriesId = productSeriesId;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setProductTypeCode(String productTypeCode) {
                this.productTypeCode = productTypeCode;
            }

            public void setProductTypeId(int productTypeId) {
                this.productTypeId = productTypeId;
            }

            /**
             * The caller's list is stored by reference, not copied.
             */
            public void setResources(List<?> resources) {
                this.resources = resources;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setWidth(Object width) {
                this.width = width;
            }
        }
    }
}
