/*
 * Loads a paged product fault list from ProductService into this LiveData. Each response posts
 * either a list of RecycleItemModel or an ErrorModel whose toast carries the failure text.
 * toRefresh stores the filter and loads page 1, and toLoadMore asks for the next page. search
 * reloads page 1 with a text query and uses the stored filter, so toRefresh must run before
 * search. pageNum and canLoadMore are shared by all three paths, and every request asks for 15
 * rows.
 */
package com.zennolor.panasonicworkorder.home.hitch;

import com.zennolor.panasonicworkorder.api.ProductService;
import com.zennolor.panasonicworkorder.api.response.ProductFaultResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HitchLiveData extends RecycleLiveData<List<RecycleItemModel>> {
    /**
     * Set only by toRefresh and read only by search; toLoadMore uses the filter it is given
     * instead.
     */
    private FilterData filterData;
    /**
     * 1-based index of the page last asked for; the next load-more requests pageNum + 1.
     */
    private int pageNum;
    /**
     * Reported through isCanLoadMore; after a non-empty page it takes the server's hasNext flag.
     */
    private boolean canLoadMore = true;

    @Override
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    /**
     * Searching always restarts at page 1 and casts the stored filter, so a null filter or one of
     * another class fails here. Either outcome of a successful response sets canLoadMore to false,
     * so search results are never paged further.
     */
    @Override
    public void search(String content) {
        pageNum = 1;
        ProductService.getInstance().list(((HitchFilterData) filterData).cplx, content, pageNum, 15).
                enqueue(new Callback<ProductFaultResponse>() {
                    @Override
                    public void onFailure(Call<ProductFaultResponse> call, Throwable t) {
                        // A network failure leaves loading enabled so the list can try again.
                        canLoadMore = true;
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ProductFaultResponse> call, Response<ProductFaultResponse> response) {
                        // Retrofit gives no body for an error response; that case is shown with
                        // the fixed toast "500".
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "500";
                                }
                            });
                        } else if (response.body().getResultCode() != 0) {
                            // Any non-zero result code shows the server's message. Concatenating
                            // with "" turns a null message into the text null.
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "" + response.body().getMessage();
                                }
                            });
                        } else if (response.body() == null || response.body().getData() == null || response.body().getData().getData() == null || response.body().getData().getData().size() == 0) {
                            // An empty or missing page is posted as an empty list rather than as
                            // an error.
                            canLoadMore = false;
                            postValue(new ArrayList<RecycleItemModel>());
                        } else {
                            canLoadMore = false;
                            postValue(response.body().getData().getData());
                        }
                    }
                });
    }

    /**
     * Uses the filter passed in, not the stored one.
     */
    @Override
    public void toLoadMore(FilterData filterData) {
        // The page advances before the request; a failed load-more steps it back so the next
        // attempt requests that page again.
        pageNum += 1;
        requestOrderList(((HitchFilterData) filterData).cplx);
    }

    /**
     * Resets paging and remembers the filter for later searches before loading page 1. For
     * example, after three load-mores pageNum goes from 4 back to 1.
     */
    @Override
    public void toRefresh(FilterData filterData) {
        pageNum = 1;
        canLoadMore = true;
        this.filterData = filterData;
        requestOrderList(((HitchFilterData) filterData).cplx);
    }

    /**
     * Shared loader for refresh and load-more; it requests page pageNum with an empty search text.
     */
    private void requestOrderList(String cplx) {
        ProductService.getInstance().list(cplx, "", pageNum, 15).
                enqueue(new Callback<ProductFaultResponse>() {
                    @Override
                    public void onFailure(Call<ProductFaultResponse> call, Throwable t) {
                        canLoadMore = true;
                        // The page never drops below 1, so a failed refresh asks for page 1 again.
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ProductFaultResponse> call, Response<ProductFaultResponse> response) {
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
                        } else if (response.body() != null && response.body().getData() != null && response.body().getData().getData() != null && response.body().getData().getData().size() != 0) {
                            // More pages are offered only while the server reports hasNext for
                            // this page.
                            canLoadMore = response.body().getData().isHasNext();
                            postValue(response.body().getData().getData());
                        } else {
                            // An empty page ends paging, so a load-more past the last row stops
                            // further requests.
                            canLoadMore = false;
                            postValue(new ArrayList<RecycleItemModel>());
                        }
                    }
                });
    }
}
