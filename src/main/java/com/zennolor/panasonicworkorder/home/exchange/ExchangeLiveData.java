/*
 * Loads exchange records from ExchangeService through asynchronous Retrofit calls and publishes
 * every outcome on this one LiveData with postValue: list pages, search results, data from add and
 * detail, the whole delete response, or an ErrorModel whose toast text describes the failure.
 * Observers therefore receive values of several types through the same stream and must tell them
 * apart. Paging state is shared by all calls: toRefresh resets to page 1 and re-enables loading,
 * toLoadMore advances the page, and requestOrderList fetches whatever page is current. The
 * server's hasNext flag decides whether another page is offered, and search turns paging off.
 */
package com.zennolor.panasonicworkorder.home.exchange;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.ExchangeService;
import com.zennolor.panasonicworkorder.api.response.AddExchangeResponse;
import com.zennolor.panasonicworkorder.api.response.ExchangeDetailResponse;
import com.zennolor.panasonicworkorder.api.response.ExchangeListResponse;
import com.zennolor.panasonicworkorder.api.response.ExchangeSearchResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeLiveData extends RecycleLiveData<List<RecycleItemModel>> {

    /**
     * Current 1-based page number. It starts at 0, so the first toRefresh sets it to 1, or a first
     * toLoadMore advances it to 1.
     */
    private int pageNum;
    /**
     * Whether another list page may exist. isCanLoadMore reports it, and the list and search
     * callbacks update it.
     */
    private boolean canLoadMore = true;

    /**
     * Fetches page pageNum with a page size of 15. Callers set pageNum before calling this.
     */
    private void requestOrderList() {
        ExchangeService.getInstance().list(pageNum,15).enqueue(new Callback<ExchangeListResponse>() {
            @Override
            public void onFailure(Call<ExchangeListResponse> call, Throwable t) {
                // A network failure re-enables loading and steps the page back so the same page is
                // asked for again. For example, toLoadMore moves 2 to 3, the request fails,
                // pageNum returns to 2, and the next toLoadMore requests 3 again. Page 1 is never
                // stepped below 1.
                ExchangeLiveData.this.canLoadMore = true;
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
            public void onResponse(Call<ExchangeListResponse> call, final Response<ExchangeListResponse> response) {
                // Retrofit leaves body null for unsuccessful HTTP responses. That case is reported
                // with the fixed toast "500", and the page counter is left unchanged.
                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }

                // A nonzero resultCode means the server refused the request. Appending "" turns a
                // null message into the text "null" rather than returning null.
                if (response.body().getResultCode() != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return response.body().getMessage() + "";
                        }
                    });
                    return;
                }

                // A missing or empty page ends paging but still posts an empty list, so observers
                // get a value to stop any loading indicator.
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getData() == null
                        || response.body().getData().getData().size() == 0) {
                    canLoadMore = false;
                    postValue(new ArrayList<RecycleItemModel>());
                } else {
                    // The server's hasNext flag decides whether toLoadMore should be offered after
                    // this page.
                    ExchangeLiveData.this.canLoadMore = response.body().getData().isHasNext();
                    postValue(response.body().getData().getData());
                }
            }
        });
    }

    /**
     * Sends a new exchange record, with its files passed to the service as given. On success it
     * posts the data object from AddExchangeResponse. It does not touch pageNum, but its failure
     * callback sets canLoadMore back to true.
     */
    public void add(String bizDate, String cause, String address, String bizItem, List<File> resources) {
        ExchangeService.getInstance().add(bizDate,cause,address,bizItem,resources).enqueue(new Callback<AddExchangeResponse>() {
            @Override
            public void onFailure(Call<AddExchangeResponse> call, Throwable t) {
                ExchangeLiveData.this.canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<AddExchangeResponse> call, final Response<AddExchangeResponse> response) {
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
                            return response.body().getMessage() + "";
                        }
                    });
                    return;
                }

                // Posts the add result itself rather than a list, so observers receive a different
                // type here.
                postValue(response.body().getData());
            }
        });
    }

    /**
     * Deletes the record with this id. On success it posts the whole ApiResponse, whose fields are
     * read directly instead of through getters.
     */
    public void delete(String id) {
        ExchangeService.getInstance().delete(id).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                ExchangeLiveData.this.canLoadMore = true;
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
                    return;
                }

                // Same result-code rule as the other calls, read from public fields.
                if (response.body().resultCode != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return response.body().message + "";
                        }
                    });
                    return;
                }

                postValue(response.body());
            }
        });
    }

    /**
     * Fetches one record by id and posts its data object on success.
     */
    public void detail(String id) {
        ExchangeService.getInstance().detail(id).enqueue(new Callback<ExchangeDetailResponse>() {
            @Override
            public void onFailure(Call<ExchangeDetailResponse> call, Throwable t) {
                ExchangeLiveData.this.canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ExchangeDetailResponse> call, final Response<ExchangeDetailResponse> response) {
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
                            return response.body().getMessage() + "";
                        }
                    });
                    return;
                }

                postValue(response.body().getData());
            }
        });
    }

    /**
     * Lets the list UI ask whether toLoadMore should be triggered.
     */
    @Override
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    /**
     * Runs a keyword search, which returns all results in one response. Every response that
     * reaches the data check sets canLoadMore to false. pageNum is reset to 1, so a later
     * toLoadMore would fetch list page 2.
     */
    @Override
    public void search(String KeyWord) {
        pageNum = 1;
        ExchangeService.getInstance().search(KeyWord).enqueue(new Callback<ExchangeSearchResponse>() {
            @Override
            public void onFailure(Call<ExchangeSearchResponse> call, Throwable t) {
                ExchangeLiveData.this.canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ExchangeSearchResponse> call, final Response<ExchangeSearchResponse> response) {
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
                            return response.body().getMessage() + "";
                        }
                    });
                    return;
                }

                // With or without matches, canLoadMore is cleared so scrolling does not request
                // further pages.
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().size() == 0) {
                    canLoadMore = false;
                    postValue(new ArrayList<RecycleItemModel>());
                } else {
                    ExchangeLiveData.this.canLoadMore = false;
                    postValue(response.body().getData());
                }
            }
        });
    }

    /**
     * The filterData argument is ignored. The page advances before the request, and
     * requestOrderList steps it back only on network failure.
     */
    @Override
    public void toLoadMore(FilterData filterData) {
        pageNum++;
        requestOrderList();
    }

    /**
     * Restarts from the first page and re-enables loading before fetching. The filterData argument
     * is ignored.
     */
    @Override
    public void toRefresh(FilterData filterData) {
        pageNum = 1;
        canLoadMore = true;
        requestOrderList();
    }

}
