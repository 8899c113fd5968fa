/*
 * Records one product entry as a chain of selections from four list responses (category, type,
 * series and number), plus a machine code, an icon, a delete flag and a list position. As a
 * RecycleItemModel it can be shown in a recycle list. As a Serializable it can be passed whole,
 * which only succeeds if the four nested DataBean types are serializable too. Each selection can
 * be replaced on its own through its setter, and nothing here checks that the four selections
 * match one another.
 */
package com.zennolor.panasonicworkorder.order.model;

import com.zennolor.panasonicworkorder.api.response.ProductCategoryListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductNumListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductSeriesListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductTypeListResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;

/**
 * 类别型号实体
 */
public class ProductModel implements Serializable, RecycleItemModel {
    /**
     * Public, and also exposed through isDel and setDel, so it can be written either way.
     */
    public boolean isDel;
    private ProductCategoryListResponse.DataBean selectCategory;
    private ProductTypeListResponse.DataBean selectType;
    private ProductSeriesListResponse.DataBean selectSeries;
    private ProductNumListResponse.DataBean selectNum;
    private String machineCode;
    public String icon;
    /**
     * Public as well as reachable through accessors; the constructor sets it to -1.
     */
    public int position;

    /**
     * Argument order differs from field order: machineCode comes before selectNum. After
     * construction, position is -1, isDel is false and icon is null until their setters are
     * called.
     */
    public ProductModel(ProductCategoryListResponse.DataBean selectCategory, ProductTypeListResponse.DataBean selectType,
                        ProductSeriesListResponse.DataBean selectSeries, String machineCode,ProductNumListResponse.DataBean selectNum) {
        this.selectCategory = selectCategory;
        this.selectType = selectType;
        this.selectSeries = selectSeries;
        this.machineCode = machineCode;
        this.selectNum=selectNum;
        this.position=-1;
    }

    public String getIcon() {
        return icon;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public int getPosition() {
        return position;
    }

    public ProductCategoryListResponse.DataBean getSelectCategory() {
        return selectCategory;
    }

    public ProductNumListResponse.DataBean getSelectNum() {
        return selectNum;
    }

    public ProductSeriesListResponse.DataBean getSelectSeries() {
        return selectSeries;
    }

    public ProductTypeListResponse.DataBean getSelectType() {
        return selectType;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectCategory(ProductCategoryListResponse.DataBean selectCategory) {
        this.selectCategory = selectCategory;
    }

    public void setSelectNum(ProductNumListResponse.DataBean selectNum) {
        this.selectNum = selectNum;
    }

    public void setSelectSeries(ProductSeriesListResponse.DataBean selectSeries) {
        this.selectSeries = selectSeries;
    }

    public void setSelectType(ProductTypeListResponse.DataBean selectType) {
        this.selectType = selectType;
    }
}
