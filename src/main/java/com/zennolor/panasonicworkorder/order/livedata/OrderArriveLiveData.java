/*
 * Loads a paged list of arrival feedback rows for one pgdh value and posts each page, or an
 * ErrorModel on failure, to its observers. toRefresh resets the page to 1 and toLoadMore advances
 * it. Both pass the pgdh from an ArriveFilterData to requestList, whose Retrofit callback posts
 * the rows and sets canLoadMore from the server's hasNext flag. pageNum and canLoadMore are shared
 * between these calls and the callbacks.
 */
package com.zennolor.panasonicworkorder.order.livedata;

import com.zennolor.panasonicworkorder.api.OrderService;
import com.zennolor.panasonicworkorder.api.response.ArriveListResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;
import com.zennolor.panasonicworkorder.order.model.ArriveFilterData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderArriveLiveData extends RecycleLiveData<List<RecycleItemModel>> {
    /**
     * Page counter sent with each request; it starts at 0, so a toLoadMore before any toRefresh
     * asks for page 1.
     */
    private int pageNum;
    private boolean canLoadMore = true;

    @Override
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    /**
     * Sends whatever pageNum holds at call time, so toRefresh or toLoadMore must set it first;
     * calling this directly repeats the current page.
     */
    public void requestList(String pgdh){
        OrderService.getInstance().serviceOrderArrivedFeedbackList(pgdh, pageNum).enqueue(new Callback<ArriveListResponse>() {
            @Override
            public void onFailure(Call<ArriveListResponse> call, Throwable t) {
                // A transport failure posts an ErrorModel instead of a list. Observers must check
                // the posted value's type before treating it as rows, and canLoadMore stays
                // unchanged; a failed load-more steps the page back so a retry asks for it again.
                if (pageNum > 1) {
                    pageNum--;
                }
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ArriveListResponse> call, Response<ArriveListResponse> response) {
                // Retrofit yields a null body both for a non-2xx status and for an empty reply, so
                // every such case shows the toast "500". Here pageNum and canLoadMore keep their
                // values.
                if(response.body()==null){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }


                if(response.body().getResultCode()!=0){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return ""+response.body().getMessage();
                        }
                    });
                    return;
                }

                // Observers always receive a list rather than null: the inner rows, or an empty
                // list when data or its rows are missing.
                if(response.body()!=null && response.body().getData()!=null && response.body().getData().getData()!=null){
                    postValue(response.body().getData().getData());
                }else{
                    postValue(new ArrayList<>());
                }
                // Loading stops once the server reports no next page or omits data; for example, a
                // page 3 reply with hasNext false disables further load-more.
                canLoadMore = response.body().getData()!=null && response.body().getData().isHasNext();
            }
        });
    }



    @Override
    public void search(String keyword) {
    }

    @Override
    public void toLoadMore(FilterData filterData) {
        pageNum++;
        // The cast throws ClassCastException unless the caller passes an ArriveFilterData. Its
        // pgdh is sent with the page number.
        ArriveFilterData information = (ArriveFilterData) filterData;
        requestList(information.pgdh);
    }

    @Override
    public void toRefresh(FilterData filterData) {
        pageNum = 1;
        canLoadMore = true;
        ArriveFilterData information = (ArriveFilterData) filterData;
        requestList(information.pgdh);
    }

}
