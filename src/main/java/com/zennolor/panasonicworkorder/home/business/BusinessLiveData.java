/*
 * Turns asynchronous BusinessService calls into values on one observable stream: the paged list,
 * keyword search, sign list, detail, add and delete each enqueue a Retrofit call and post either
 * the result or an ErrorModel carrying a toast text. All operations post to the same LiveData, so
 * an observer gets list pages, detail objects, a raw ApiResponse and errors on one channel and
 * must tell them apart by type. Paging state lives in pageNum and canLoadMore: toRefresh resets to
 * page 1, toLoadMore advances one page, and each list or search response updates what
 * isCanLoadMore reports. Every result goes through postValue, which LiveData accepts from any
 * thread.
 */
package com.zennolor.panasonicworkorder.home.business;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.BusinessService;
import com.zennolor.panasonicworkorder.api.response.BusinessDetailResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessSearchResponse;
import com.zennolor.panasonicworkorder.api.response.BusinessSignResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessLiveData extends RecycleLiveData<List<RecycleItemModel>> {

    /**
     * One-based page index sent to the list endpoint; it is 0 until toRefresh or search sets it to
     * 1, and toLoadMore increments it before requesting, so after a refresh the first load-more
     * asks for page 2.
     */
    private int pageNum;
    /**
     * Starts true and is cleared when a list page comes back empty or without a next page, and by
     * every successful search response; toRefresh and network failures set it back to true.
     */
    private boolean canLoadMore = true;

    /**
     * Requests page pageNum with a fixed page size of 15 and posts only that page's items, not an
     * accumulated list.
     */
    private void requestOrderList() {
        BusinessService.getInstance().list(pageNum, 15).enqueue(new Callback<BusinessResponse>() {
            @Override
            public void onFailure(Call<BusinessResponse> call, Throwable t) {
                // A network failure leaves paging open so the user can retry the same scroll;
                // pageNum steps back, so the retry asks for the same page again.
                pageNum -= 1;
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<BusinessResponse> call, Response<BusinessResponse> response) {
                // Retrofit leaves the body null when the HTTP response is not successful; this
                // branch posts a fixed "500" toast and leaves pageNum and canLoadMore as they
                // were.
                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }
                // A non-zero resultCode is a server-side rejection and its message is shown; the
                // "" + concatenation turns a null message into the text "null" instead of
                // throwing.
                if (response.body().getResultCode() != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "" + response.body().getMessage();
                        }
                    });
                    return;
                }
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getData() == null
                        || response.body().getData().getData().size() == 0) {
                    // An empty or missing page ends paging and still posts an empty list, so the
                    // observer gets a value for every successful call.
                    canLoadMore = false;
                    postValue(new ArrayList<>());
                } else {

                    // The server's hasNext flag decides whether the next toLoadMore is allowed,
                    // for example false on the last page of 15 or fewer items.
                    canLoadMore = response.body().getData().isHasNext();
                    postValue(response.body().getData().getData());
                }
            }
        });
    }

    /**
     * Submits the form fields together with the attached files, and on success posts the returned
     * record detail rather than a list.
     */
    public void add(String beginDate, String endDate, String cause, String address, String days, List<File> resources) {
        BusinessService.getInstance().add(beginDate, endDate, cause, address, days, resources)
                .enqueue(new Callback<BusinessDetailResponse>() {
                    @Override
                    public void onFailure(Call<BusinessDetailResponse> call, Throwable t) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<BusinessDetailResponse> call, Response<BusinessDetailResponse> response) {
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
                        postValue(response.body().getData());
                    }
                });
    }

    /**
     * Delete works on the plain ApiResponse, reading its public resultCode and message fields
     * directly, and on success posts the whole response object as the result.
     */
    public void delete(String id) {
        BusinessService.getInstance().delete(id).enqueue(new Callback<ApiResponse>() {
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
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }
                if (response.body().resultCode != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "" + response.body().message;
                        }
                    });
                    return;
                }
                postValue(response.body());
            }
        });
    }

    /**
     * Fetches one record by id and posts its detail data; it does not touch the paging state.
     */
    public void detail(String id) {
        BusinessService.getInstance().detail(id).enqueue(new Callback<BusinessDetailResponse>() {
            @Override
            public void onFailure(Call<BusinessDetailResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<BusinessDetailResponse> call, Response<BusinessDetailResponse> response) {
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
                postValue(response.body().getData());
            }
        });
    }

    /**
     * Lets the list screen decide whether scrolling to the end should call toLoadMore.
     */
    @Override
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    /**
     * Search is not paged: pageNum is set to 1 but never sent, and canLoadMore is false after any
     * successful response, so the result counts as one complete page; a network failure sets
     * canLoadMore to true.
     */
    @Override
    public void search(String keyword) {
        pageNum = 1;
        BusinessService.getInstance().search(keyword).enqueue(new Callback<BusinessSearchResponse>() {
            @Override
            public void onFailure(Call<BusinessSearchResponse> call, Throwable t) {
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<BusinessSearchResponse> call, Response<BusinessSearchResponse> response) {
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
                // Both branches end paging; only the posted value differs, an empty list or the
                // matched items.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().size() == 0) {
                    canLoadMore = false;
                    postValue(new ArrayList<>());
                } else {

                    canLoadMore = false;
                    postValue(response.body().getData());
                }
            }
        });
    }

    /**
     * Always requests page 1 of the sign records for one trip and leaves pageNum and canLoadMore
     * unchanged, so it does not disturb the paging of the main list.
     */
    public void signList(String businessId) {
        BusinessService.getInstance().signList(businessId, 1).enqueue(new Callback<BusinessSignResponse>() {
            @Override
            public void onFailure(Call<BusinessSignResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<BusinessSignResponse> call, Response<BusinessSignResponse> response) {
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
                // A missing or empty sign page is posted as an empty list instead of an error.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getData() == null
                        || response.body().getData().getData().size() == 0) {

                    postValue(new ArrayList<>());
                } else {

                    postValue(response.body().getData().getData());
                }
            }
        });
    }

    /**
     * The filter argument is ignored; the next page of the unfiltered list is requested.
     */
    @Override
    public void toLoadMore(FilterData filterData) {
        pageNum += 1;
        requestOrderList();
    }

    /**
     * Resets paging to the first page and reopens load-more before requesting; filterData is
     * ignored here too.
     */
    @Override
    public void toRefresh(FilterData filterData) {
        pageNum = 1;
        canLoadMore = true;
        requestOrderList();
    }
}
