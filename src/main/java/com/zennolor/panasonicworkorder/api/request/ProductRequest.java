/*
 * A mutable bean of fourteen String fields, each with a plain getter and setter that store or
 * return the value unchanged. Every field stays null until set. Because all values are Strings, no
 * parsing, range check or consistency check happens here, and any text, including an empty string,
 * is kept exactly as given.
 */
package com.zennolor.panasonicworkorder.api.request;

/**
 * 机型表
 */
public class ProductRequest {

    private String cpxh;
    /**
     * depth, height and width are Strings here, while AddProductsJsonResponse.FormBean declares
     * fields of the same names as Object. Moving values between the two classes therefore needs an
     * explicit conversion, which this class does not supply.
     */
    private String depth;
    private String height;
    private String machineCode;
    /**
     * Category, series and type each come as a name, code and id triple. The setters are
     * independent, so changing one member of a triple leaves the other two unchanged. The id
     * fields are Strings here but ints in AddProductsJsonResponse.FormBean.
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
    private String width;

    public String getCpxh() {
        return cpxh;
    }

    public String getDepth() {
        return depth;
    }

    public String getHeight() {
        return height;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductCategoryCode() {
        return productCategoryCode;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductSeries() {
        return productSeries;
    }

    public String getProductSeriesCode() {
        return productSeriesCode;
    }

    public String getProductSeriesId() {
        return productSeriesId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTypeCode() {
        return productTypeCode;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getWidth() {
        return width;
    }

    public void setCpxh(String cpxh) {
        this.cpxh = cpxh;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductCategoryCode(String productCategoryCode) {
        this.productCategoryCode = productCategoryCode;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductSeries(String productSeries) {
        this.productSeries = productSeries;
    }

    public void setProductSeriesCode(String productSeriesCode) {
        this.productSeriesCode = productSeriesCode;
    }

    public void setProductSeriesId(String productSeriesId) {
        this.productSeriesId = productSeriesId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductTypeCode(String productTypeCode) {
        this.productTypeCode = productTypeCode;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
