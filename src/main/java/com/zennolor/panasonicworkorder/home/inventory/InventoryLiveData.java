/*
 * Wraps the two inventory service calls and turns every outcome into a single value posted to
 * observers. list posts the result bean list, an empty ArrayList when the call succeeds with no
 * items, or an ErrorModel carrying toast text. detail posts the raw ApiResponse body or an
 * ErrorModel. Both calls run asynchronously through Retrofit enqueue and deliver through
 * postValue, which may be called from any thread. Observers tell results apart by type with
 * instanceof, as InventoryActivity does.
 */
package com.zennolor.panasonicworkorder.home.inventory;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.InventoryService;
import com.zennolor.panasonicworkorder.api.MyMutableLiveData;
import com.zennolor.panasonicworkorder.api.response.InventoryListResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryLiveData extends MyMutableLiveData {
    public InventoryLiveData() {
        super();
    }

    /**
     * Outcomes in order: a transport failure gives a network-error ErrorModel, a missing body
     * gives an ErrorModel whose toast is the text "500", a nonzero result code gives the server
     * message, and otherwise the nested data list is posted.
     */
    public void list(String keyWorld) {
        InventoryService.getInstance()
                .list(keyWorld)
                .enqueue(new Callback<InventoryListResponse>() {
                    @Override
                    public void onFailure(Call<InventoryListResponse> call, Throwable t) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<InventoryListResponse> call, final Response<InventoryListResponse> response) {
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "500";
                                }
                            });
                        } else {
                            // Any result code other than zero is handled as a failure. The "" +
                            // concatenation turns a null message into the text "null" instead of
                            // throwing.
                            if (response.body().getResultCode() != 0) {
                                //错误
                                postValue(new ErrorModel() {
                                    @Override
                                    public String getToast() {
                                        return "" + response.body().getMessage();
                                    }
                                });
                            } else {
                                // Guards each nesting level, so a missing data object, a missing
                                // inner list, or an empty list all become an empty ArrayList,
                                // which InventoryActivity reports as no results.
                                if (response.body() == null || response.body().getData() == null || response.body().getData().getData() == null || response.body().getData().getData().size() == 0) {
                                    postValue(new ArrayList());
                                } else {
                                    postValue(response.body().getData().getData());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Unlike list, no result code is checked here: any non-null body is posted as it is, and only
     * a transport failure or a missing body becomes an ErrorModel.
     */
    public void detail(String cpxh, String bjmc, String type) {
        InventoryService.getInstance()
                .detail(cpxh, bjmc, type)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, final Response<ApiResponse> response) {
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "500";
                                }
                            });
                        } else {
                            postValue(response.body());
                        }
                    }
                });
    }
}
