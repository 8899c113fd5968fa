/*
 * Loads paged sign records for an id and submits new signs, publishing every result, whether list
 * or error, as the value of this one live data. Refresh resets to page 1, load-more advances the
 * page, and a failed request steps it back. canLoadMore is reset to true by refresh, set from the
 * server's has-next flag on success, and forced on by a network failure.
 */
package com.zennolor.panasonicworkorder.home.business.location;

import com.zennolor.panasonicworkorder.api.BusinessService;
import com.zennolor.panasonicworkorder.api.response.BusinessSignResponse;
import com.zennolor.panasonicworkorder.api.response.SignResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationLiveData extends RecycleLiveData<List<RecycleItemModel>> {

    /**
     * Set to 1 on refresh and incremented on load more; sent as the page to fetch.
     */
    private int pageNum;

    /**
     * Starts false so no load-more happens before the first refresh; a missing body or a non-zero
     * result code leaves it unchanged.
     */
    private boolean canLoadMore = false;

    private void requestOrderList(LocationFilterData filterData) {
        BusinessService.getInstance().signList(filterData.id, pageNum).enqueue(new Callback<BusinessSignResponse>() {
            @Override
            public void onFailure(Call<BusinessSignResponse> call, Throwable t) {
                // A failed request leaves loading more enabled so the user can retry that page.
                canLoadMore = true;
                // Page 1 is never rolled back: a failed load of page 3 sets pageNum to 2, so the
                // next load-more asks for page 3 again.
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
            public void onResponse(Call<BusinessSignResponse> call, Response<BusinessSignResponse> response) {
                // A missing body posts an error and returns without touching canLoadMore or
                // pageNum.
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
                            // The message is read when getToast is called, not when the error is
                            // posted; the concatenation turns a null message into the text "null"
                            // instead of throwing.
                            return "" + response.body().getMessage();
                        }
                    });
                } else {
                    // Any missing level or an empty page posts an empty list instead of null, so
                    // observers get a list on every successful response.
                    if (response.body() == null || response.body().getData() == null
                            || response.body().getData().getData() == null || response.body().getData().getData().size() == 0) {
                        postValue(new ArrayList());
                    } else
                        postValue(response.body().getData().getData());
                    // Without a has-next flag from the server, paging stops.
                    canLoadMore = response.body().getData() != null && response.body().getData().isHasNext();
                }
            }
        });

    }

    public void addSign(double lat, double lon, String address, String customerId) {
        BusinessService.getInstance().addSign(lat, lon, address, customerId).enqueue(new Callback<SignResponse>() {
            @Override
            public void onFailure(Call<SignResponse> call, Throwable t) {
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<SignResponse> call, Response<SignResponse> response) {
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
                } else {
                    // The sign result goes into the same stream as list pages, so observers tell
                    // them apart by the value's type.
                    postValue(response.body().getData());
                }
            }
        });

    }

    @Override
    public void search(String keyword) {

    }

    @Override
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    @Override
    public void toLoadMore(FilterData filterData) {
        // pageNum starts at 0, so a load-more before any refresh still requests page 1; the cast
        // requires the filter to be a LocationFilterData.
        pageNum++;
        requestOrderList((LocationFilterData) filterData);
    }

    @Override
    public void toRefresh(FilterData filterData) {
        pageNum = 1;
        canLoadMore = true;
        requestOrderList((LocationFilterData) filterData);
    }
}
