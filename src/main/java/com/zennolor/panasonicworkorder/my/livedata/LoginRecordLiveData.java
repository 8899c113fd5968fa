/*
 * Fetches the user's login log list from LoginService asynchronously and posts either the list of
 * items nested in the response data or an ErrorModel carrying toast text. Only refresh does
 * anything; paging and search are empty.
 */
package com.zennolor.panasonicworkorder.my.livedata;

import com.zennolor.panasonicworkorder.api.LoginService;
import com.zennolor.panasonicworkorder.api.response.LoginRecordResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRecordLiveData extends RecycleLiveData<List<RecycleItemModel>> {
    @Override
    public void toRefresh(FilterData filterData) {
        // enqueue returns at once, and one of the two callbacks below later posts the outcome.
        LoginService.getInstance().userLoginLogList().enqueue(new Callback<LoginRecordResponse>() {
            @Override
            public void onResponse(Call<LoginRecordResponse> call, Response<LoginRecordResponse> response) {
                // Retrofit gives a null body for unsuccessful responses, and these get the fixed
                // "404" toast whatever the real status code was.
                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "404";
                        }
                    });
                } else if (response.body().getResultCode() != 0) {
                    // Any nonzero result code counts as an error; a null message becomes the text
                    // "null" through string concatenation.
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "" + response.body().getMessage();
                        }
                    });
                } else if (response.body() != null && response.body().getData() != null) {
                    postValue(response.body().getData().getData());
                } else {
                    // Reached when result code is 0 but data is null, so observers get an empty
                    // list rather than an error.
                    postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<LoginRecordResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }
        });
    }

    @Override
    public void toLoadMore(FilterData filterData) {

    }

    @Override
    public boolean isCanLoadMore() {
        // Reporting no further pages keeps paging off, matching the empty toLoadMore.
        return false;
    }

    @Override
    public void search(String s) {

    }
}
