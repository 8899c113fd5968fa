/*
 * Declares the Retrofit POST endpoints for shop visits, for looking up service shops by province
 * and city, and for counting user roles by fwdbh. Every method except add sends form-encoded
 * fields, and add posts a multipart map built by its caller.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.response.AddInspectResponse;
import com.zennolor.panasonicworkorder.api.response.InspectDetailResponse;
import com.zennolor.panasonicworkorder.api.response.InspectListResponse;
import com.zennolor.panasonicworkorder.api.response.SearchInspectResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceShopResponse;
import com.zennolor.panasonicworkorder.api.response.UserRoleCountResponse;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Unlike the business and exchange interfaces, detail and delete take an int id here, so callers
 * holding a String id must convert it first. list sends only paging values and no user id, and
 * search uses the form key searchData.
 */
public interface IInspectService {

    /**
     * 列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/shopVisited/list")
    Call<InspectListResponse> list(@Field("currentPage") int currentPage,
                                   @Field("pageNum") int pageNum);


    /**
     * 详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/shopVisited/detail")
    Call<InspectDetailResponse> detail(@Field("id") int id);

    /**
     * 增加
     *
     * @return
     */
    @Multipart
    @POST("/shopVisited/add")
    Call<AddInspectResponse> add(@PartMap Map<String, RequestBody> objectMap);

    /**
     * 通过省市查网点
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/serviceShop/findByProvinceAndCity")
    Call<ServiceShopResponse> findByProvinceAndCity(@Field("province") String province,
                                                    @Field("city") String city);

    /**
     * 搜索
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/shopVisited/search")
    Call<SearchInspectResponse> search(@Field("searchData") String search);

    /**
     * 删除
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/shopVisited/delete")
    Call<ApiResponse> delete(@Field("id") int id);

    /**
     * 用户角色统计
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/userRole/count")
    Call<UserRoleCountResponse> count(@Field("fwdbh") String fwdbh);

}
