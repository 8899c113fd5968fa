/*
 * Declares the Retrofit endpoints for the product catalogue: categories, series, types, products,
 * faults, machine lookup and product unit detail. Lookup methods send one to three code fields and
 * get back the matching list or record. list and productFault page through results with
 * currentPage and pageNum.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.response.ProductCategoryListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductFaultResponse;
import com.zennolor.panasonicworkorder.api.response.ProductListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductMachineResponse;
import com.zennolor.panasonicworkorder.api.response.ProductNumListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductSeriesListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductTypeListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method returns a Call bound to its own response class except detail, which uses the shared
 * ApiResponse from the commons package. productCategory has no parameters, so it sends no form
 * fields.
 */
public interface IProductService {
    //产品品类列表
    @POST("/productCategory/listAll")
    Call<ProductCategoryListResponse> productCategory();

    //根据产品类型代码获取产品系列列表
    @FormUrlEncoded
    @POST("/productSeries/listByCplxdm")
    Call<ProductSeriesListResponse> productSeries(@Field("cplxdm") String cplxdm);

    /**
     * Uses the same form field, cplxdm, as productSeries but posts to the listByCppldm path. Only
     * the field name in the annotation reaches the server; the Java parameter name plays no part
     * in the request.
     */
    @FormUrlEncoded
    @POST("/productSeries/listByCppldm")
    Call<ProductSeriesListResponse> productSeriesListByCppldm(@Field("cplxdm") String cplxdm);

    //根据产品品类代码获取产品类型列表
    @FormUrlEncoded
    @POST("/productType/listByCppldm")
    Call<ProductTypeListResponse> productType(@Field("cppldm") String cppldm);

    //根据产品系列获取产品列表
    @FormUrlEncoded
    @POST("/product/listByCpxldm")
    Call<ProductNumListResponse> product(@Field("cpxldm") String cpxl);

    //获取指定分页产品列表
    @FormUrlEncoded
    @POST("/product/list")
    Call<ProductListResponse> list(@Field("currentPage") int currentPage, @Field("pageNum") int pageNum);

    //产品故障列表搜索
    @FormUrlEncoded
    @POST("/productFault/list")
    Call<ProductFaultResponse> productFault(@Field("cplx") String cplx, @Field("search") String search, @Field("currentPage") int currentPage, @Field("pageNum") int pageNum);

    //根据产品类型代码和机器编号查询机器信息
    @FormUrlEncoded
    @POST("/product/machine")
    Call<ProductMachineResponse> machine(@Field("cplxdm") String cplxdm, @Field("jqbh") String jqbh);

    //根据产品品类代码获取产品列表
    @FormUrlEncoded
    @POST("/product/listByCppldm")
    Call<ProductNumListResponse> listByCppldm(@Field("cppldm") String cppldm);

    //根据产品类型代码获取产品列表
    @FormUrlEncoded
    @POST("/product/listByCplxdm")
    Call<ProductNumListResponse> listByCplxdm(@Field("cpplxm") String cpplxm);

    //获取产品单元详情
    @FormUrlEncoded
    @POST("/productUnit/detail")
    Call<ApiResponse> detail(@Field("cpxh") String cpxh, @Field("bjmc") String bjmc, @Field("fwdbh") String fwdbh);
}
