/*
 * Declares two Retrofit form POST endpoints for product units. detail looks up by cpxh, bjmc and
 * fwdbh and returns a plain ApiResponse, and list filters by a value sent under the key search
 * rather than searchData.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.response.InventoryListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IInventoryService {

    /**
     * 公司详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/productUnit/detail")
    Call<ApiResponse> detail(@Field("cpxh") String cpxh, @Field("bjmc") String bjmc, @Field("fwdbh") String fwdbh);

    /**
     * 备件列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/productUnit/list")
    Call<InventoryListResponse> list(@Field("search") String search);
}
