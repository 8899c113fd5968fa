/*
 * Pages through an order list and runs keyword searches through OrderService, posting each outcome
 * here as a list of items or as an ErrorModel whose toast carries the message. toRefresh resets
 * the page counter and the more-pages flag before asking for page one, and toLoadMore advances the
 * counter and writes it into the filter's currentPage, so each call changes the filter it is
 * given. The canLoadMore flag is shared by the asynchronous Retrofit callbacks and isCanLoadMore.
 * It is cleared when a list page is short or empty, and after every search that returns a body.
 */
package com.zennolor.panasonicworkorder.sort.livedata;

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

/**
 * 订单分页
 */
public class SortOrderLiveData extends RecycleLiveData<List<RecycleItemModel>> {


    /**
     * Last page requested. toRefresh and search set it to 1, and each load-more increments it
     * first, so the first load-more after a refresh asks for page 2.
     */
    private int pageNum;
    /**
     * Starts true. Callers read it through isCanLoadMore to decide whether to page further.
     */
    private boolean canLoadMore = true;


    private void requestOrderList(OrderListFilterData filterData) {
        OrderListRequestModel requestModel = new OrderListRequestModel(
                filterData.fwlx,
                filterData.orderStatus,
                filterData.appointTimeType,
                filterData.pgly,
                filterData.currentPage,
                filterData.pageNum,
                filterData.orderBy,
                filterData.isAsc
        );
        // Set after construction because the constructor call above does not take this value.
        requestModel.gcsbh = filterData.gcsbh;
        OrderService.getInstance().list(requestModel)
                .enqueue(new Callback<OrderListResponseModel>() {
                    @Override
                    public void onResponse(Call<OrderListResponseModel> call, Response<OrderListResponseModel> response) {
                        // A missing body is posted as an error with the toast "500"; Retrofit
                        // leaves the body null for non-2xx replies. canLoadMore is left unchanged
                        // here.
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "500";
                                }
                            });
                            return;
                        }
                        // Any nonzero result code counts as failure and shows the server message.
                        // The "" + concatenation turns a null message into the text "null".
                        if (response.body().getResultCode() != 0) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "" + response.body().getMessage();
                                }
                            });
                            return;
                        }
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getData().getData() != null) {
                                    if (response.body().getData().getData().size() != 0) {
                                        /*
                                         * 每页条数是15条，不足15条说明已是最后一页
                                         * */
                                        if (response.body().getData().getData().size()<15) {
                                            /*
                                             * 没有更多信息
                                             * */
                                            canLoadMore = false;
                                        }
                                        // Only this page's items are posted; nothing here merges
                                        // them with earlier pages.
                                        postValue(response.body().getData().getData());
                                    } else {
                                        // An empty or missing page marks the end, and an empty
                                        // list is still posted so observers receive a value.
                                        canLoadMore = false;
                                        postValue(new ArrayList<>());
                                    }
                                } else {
                                    canLoadMore = false;
                                    postValue(new ArrayList<>());
                                }
                            } else {
                                canLoadMore = false;
                                postValue(new ArrayList<>());
                            }
                        } else {
                            canLoadMore = false;
                            postValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderListResponseModel> call, Throwable t) {
                        // A failed list request stops further paging and posts a network error
                        // toast.
                        canLoadMore = false;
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
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    @Override
    public void search(String word) {
        // Resets the counter, so a later toLoadMore would request page 2 of the list.
        pageNum = 1;
        OrderService.getInstance().search(word).enqueue(new Callback<OrderSearchResponse>() {
            @Override
            public void onResponse(Call<OrderSearchResponse> call, Response<OrderSearchResponse> response) {
                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }
                if (response.body().getResultCode() != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "" + response.body().getMessage();
                        }
                    });
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        if (response.body().getData().size() != 0) {
                            // Search results arrive as a single list with no paging, so even a
                            // non-empty result turns off loading more.
                            canLoadMore = false;
                            postValue(response.body().getData());
                        } else {
                            canLoadMore = false;
                            postValue(new ArrayList<>());
                        }
                    } else {
                        canLoadMore = false;
                        postValue(new ArrayList<>());
                    }
                } else {
                    canLoadMore = false;
                    postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<OrderSearchResponse> call, Throwable t) {
                // On a failed search canLoadMore is set to true.
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }
        });
    }

    /**
     * Casts to OrderListFilterData, so any other FilterData throws ClassCastException. The
     * pre-increment gives pageNum and currentPage the same new value, for example 1 becomes 2.
     * canLoadMore is not checked here; the caller must check it.
     */
    @Override
    public void toLoadMore(FilterData filterData) {
        ((OrderListFilterData)filterData).currentPage = ++pageNum;
        requestOrderList((OrderListFilterData)filterData);
    }

    @Override
    public void toRefresh(FilterData filterData) {
        // Both the counter and the flag are reset before the request, so a refresh fetches page
        // one even after an earlier end of list.
        pageNum = 1;
        canLoadMore = true;
        ((OrderListFilterData)filterData).currentPage = 1;
        requestOrderList((OrderListFilterData)filterData);
    }
}
