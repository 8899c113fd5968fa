/*
 * Declares the Retrofit endpoints for business trips and their sign-ins. Each method is a POST.
 * All but add send form-encoded fields, while add sends whatever multipart parts the caller's map
 * holds. The leading slash on every path makes Retrofit resolve it from the host root of the base
 * URL, dropping any path segment on the base URL.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessDetailResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessSearchResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessSignResponse;
import com.zennolor.panasonicworkorder.api.response.SignResponse;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * search sends its argument under the form key searchData, not search. list takes userId as an
 * int, which BusinessService reads from the login data. addSign sends latitude and longitude as
 * double form fields alongside the address and the evectionId they belong to.
 */
public interface IBusinessService {

    /**
     * 签到列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/evectionSign/list")
    Call<BusinessSignResponse> signList(@Field("evectionId") String evectionId,
                                       @Field("currentPage") int currentPage);

    /**
     * 签到
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/evectionSign/add")
    Call<SignResponse> addSign(@Field("latitude") double latitude,
                               @Field("longitude") double longitude,
                               @Field("address") String address,
                               @Field("evectionId") String evectionId);

    /**
     * 搜索出差信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/evection/search")
    Call<BusinessSearchResponse> search(@Field("searchData") String search);

    /**
     * 删出差信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/evection/delete")
    Call<ApiResponse> delete(@Field("id") String id);

    /**
     * 增加出差信息
     *
     * @return
     */
    @Multipart
    @POST("/evection/add")
    Call<BusinessDetailResponse> add(@PartMap Map<String, RequestBody> objectMap);

    /**
     * 出差列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/evection/list")
    Call<BusinessResponse> list(@Field("userId") int userId,
                                @Field("currentPage") int currentPage,
                                @Field("pageNum") int pageNum);

    /**
     * 出差详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/evection/detail")
    Call<BusinessDetailResponse> detail(@Field("id") String id);
}
