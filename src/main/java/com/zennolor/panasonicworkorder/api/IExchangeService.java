/*
 * Declares the Retrofit POST endpoints for business exchanges, in the same shape as the
 * business-trip interface. list, detail, search and delete send form fields, and add posts the
 * caller's multipart part map as is.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.response.AddExchangeResponse;
import com.zennolor.panasonicworkorder.api.response.ExchangeDetailResponse;
import com.zennolor.panasonicworkorder.api.response.ExchangeListResponse;
import com.zennolor.panasonicworkorder.api.response.ExchangeSearchResponse;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * detail and delete identify a record by a String id, and search sends its text under the form key
 * searchData. ExchangeService builds the map for add with parts named resources, bizDate, address,
 * cause and bizItem.
 */
public interface IExchangeService {

    /**
     * 列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/bizExchange/list")
    Call<ExchangeListResponse> list(@Field("userId") int userId,
                                    @Field("currentPage") int currentPage,
                                    @Field("pageNum") int pageNum);

    /**
     * 详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/bizExchange/detail")
    Call<ExchangeDetailResponse> detail(@Field("id") String id);

    /**
     * 搜索
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/bizExchange/search")
    Call<ExchangeSearchResponse> search(@Field("searchData") String search);

    /**
     * 新增
     *
     * @return
     */
    @Multipart
    @POST("/bizExchange/add")
    Call<AddExchangeResponse> add(@PartMap Map<String, RequestBody> objectMap);

    /**
     * 删除
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/bizExchange/delete")
    Call<ApiResponse> delete(@Field("id") String id);
}
