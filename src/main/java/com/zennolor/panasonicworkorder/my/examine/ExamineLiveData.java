/*
 * Wraps ExamineService calls in one LiveData. list() posts the pending requests, accept() and
 * reject() post the server's answer, and any failure posts an ErrorModel whose toast text explains
 * it. Values are posted from Retrofit callbacks with postValue, so observers get them on the main
 * thread, and a second post that comes quickly can replace the first before it is seen. Each call
 * ends in exactly one post.
 */
package com.zennolor.panasonicworkorder.my.examine;

import com.zennolor.panasonicworkorder.api.ExamineService;
import com.zennolor.panasonicworkorder.api.MyMutableLiveData;
import com.zennolor.panasonicworkorder.api.response.CancellationOrderResponse;
import com.zennolor.panasonicworkorder.api.response.ExamineListResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the cancellation requests waiting for review (a list) and the answers to accept/reject
 * (a CancellationOrderResponse); failures come as an ErrorModel.
 */
public class ExamineLiveData extends MyMutableLiveData {

    /**
     * The envelope's result code decides the outcome. Any value other than 0 becomes an ErrorModel
     * carrying the server message. Code 0 with no data, or no inner list, posts an empty ArrayList
     * so the observer still receives a List and clears its rows. For example, resultCode 0 with
     * data null posts an empty list.
     */
    public void list() {
        ExamineService.getInstance()
                .list()
                .enqueue(new Callback<ExamineListResponse>() {
                    @Override
                    public void onFailure(Call<ExamineListResponse> call, Throwable t) {
                        // No response at all, such as a network failure, gives a fixed
                        // network-error toast.
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ExamineListResponse> call, final Response<ExamineListResponse> response) {
                        // Retrofit leaves body() null for non-2xx responses, and any such case
                        // shows the text "500" whatever the actual status was.
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "500";
                                }
                            });
                        } else if (response.body().getResultCode() != 0) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    // Prefixing an empty string means a null message shows as the
                                    // text "null" rather than giving a null toast.
                                    return "" + response.body().getMessage();
                                }
                            });
                        } else if (response.body().getData() == null || response.body().getData().getData() == null) {
                            postValue(new ArrayList());
                        } else {
                            // Only the inner list of the envelope goes to the observer.
                            postValue(response.body().getData().getData());
                        }
                    }
                });
    }

    /**
     * auditId identifies the review request and pgdh the order it belongs to. Both come from the
     * row the user tapped.
     */
    public void accept(int auditId, String pgdh) {
        ExamineService.getInstance().acceptCancellationOrder(auditId, pgdh).enqueue(answer());
    }

    public void reject(int auditId, String pgdh) {
        ExamineService.getInstance().rejectCancellationOrder(auditId, pgdh).enqueue(answer());
    }

    /**
     * Accept and reject share this callback: the body is posted when its result code is 0.
     */
    private Callback<CancellationOrderResponse> answer() {
        // A new callback is made for each call, and accept and reject go through the same success
        // and error handling. Every result posts to this same LiveData.
        return new Callback<CancellationOrderResponse>() {
            @Override
            public void onFailure(Call<CancellationOrderResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<CancellationOrderResponse> call, final Response<CancellationOrderResponse> response) {
                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                } else if (response.body().getResultCode() != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "" + response.body().getMessage();
                        }
                    });
                } else {
                    postValue(response.body());
                }
            }
        };
    }
}
