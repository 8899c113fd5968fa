/*
 * Drives the paged order list and a separate keyword search, posting row lists or an ErrorModel to
 * observers. toRefresh and toLoadMore copy pageNum into the caller's OrderListFilterData as
 * currentPage and pass it to requestOrderList. That method builds an OrderListRequestModel and
 * lets its callback set canLoadMore from the reply. search ignores the filter, fetches one unpaged
 * result set and turns paging off on success. pageNum and canLoadMore are shared by all three
 * paths and their callbacks.
 */
package com.zennolor.panasonicworkorder.order.livedata;

import com.zennolor.panasonicworkorder.api.OrderService;
import com.zennolor.panasonicworkorder.api.request.OrderListRequestModel;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.OrderSearchResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;
import com.zennolor.panasonicworkorder.sort.model.OrderListFilterData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderLiveData extends RecycleLiveData<List<RecycleItemModel>> {
    private int pageNum;
    private boolean canLoadMore = true;

    /**
     * Builds the request from the filter's own fields. information.pageNum belongs to the filter
     * and is not this class's counter; currentPage carries the page to fetch.
     */
    private void requestOrderList(OrderListFilterData information){
        OrderListRequestModel orderListRequestModel = new OrderListRequestModel(
                information.fwlx,information.orderStatus,information.appointTimeType,
                information.pgly,information.currentPage,information.pageNum,
                information.orderBy,information.isAsc
        );
        // gcsbh is not a constructor argument, so it is copied onto the model separately to reach
        // the request.
        orderListRequestModel.gcsbh = information.gcsbh;
        // Captured before the call so the failure callback knows which page this request asked
        // for, even if pageNum has moved on since.
        final int requestedPage = information.currentPage;

        OrderService.getInstance().list(orderListRequestModel).enqueue(new Callback<OrderListResponseModel>() {
            @Override
            public void onFailure(Call<OrderListResponseModel> call, Throwable t) {
                // After a network failure, paging is re-enabled so the user can retry load-more.
                // This differs from the null-body and result-code branches, which leave
                // canLoadMore untouched. The page counter steps back so the retry asks for the same page.
                if (requestedPage > 1 && pageNum == requestedPage) pageNum = requestedPage - 1;
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<OrderListResponseModel> call, Response<OrderListResponseModel> response) {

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



                // An empty page ends paging even if hasNext says otherwise, while a non-empty page
                // follows hasNext. Example: page 2 returns 10 rows with hasNext true, so load-more
                // stays on; page 3 returns 0 rows, so canLoadMore becomes false.
                if(response.body()!=null && response.body().getData()!=null && response.body().getData().getData()!=null && response.body().getData().getData().size()!=0){
                    canLoadMore = response.body().getData().isHasNext();
                    postValue(response.body().getData().getData());
                }else{
                    canLoadMore = false;
                    postValue(new ArrayList<>());
                }

            }
        });
    }

    @Override
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    @Override
    public void search(String keyword) {
        // Only the page counter is reset. canLoadMore is set by the callback, so a toLoadMore
        // after a search asks for page 2 of whatever filter it is given.
        pageNum = 1;
        OrderService.getInstance().search(keyword).enqueue(new Callback<OrderSearchResponse>() {
            @Override
            public void onFailure(Call<OrderSearchResponse> call, Throwable t) {
                // Unlike the list path, a failed search leaves pageNum as it is.
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });

            }

            @Override
            public void onResponse(Call<OrderSearchResponse> call, Response<OrderSearchResponse> response) {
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


                // Search results come back as one flat list, so paging is switched off whether or
                // not rows were found.
                if(response.body()!=null && response.body().getData()!=null && response.body().getData().size()!=0){
                    canLoadMore = false;
                    postValue(response.body().getData());
                }else{
                    canLoadMore = false;
                    postValue(new ArrayList<>());
                }

            }
        });
    }

    @Override
    public void toLoadMore(FilterData filterData) {
        // The filter object is changed in place: after this call its currentPage equals pageNum.
        pageNum++;
        // The argument must be an OrderListFilterData, or the cast throws ClassCastException.
        OrderListFilterData information = (OrderListFilterData) filterData;
        information.currentPage = pageNum;
        requestOrderList(information);
    }

    @Override
    public void toRefresh(FilterData filterData) {
        pageNum = 1;
        canLoadMore = true;
        OrderListFilterData information = (OrderListFilterData) filterData;
        information.currentPage = 1;
        requestOrderList(information);
    }

}
