/*
 * Retrofit interface with one GET call to an absolute URL, which overrides any configured base
 * URL.
 */
package com.zennolor.commons.net;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IService {

    @GET("https://www.service.example/info")
    Call<IResponse> info();
}
