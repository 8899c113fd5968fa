/*
 * Wraps each inspection call of InspectService and publishes every outcome on this one LiveData: a
 * page of rows, a response body or an ErrorModel that carries toast text. Each call enqueues a
 * Retrofit request and posts from its callback, so an observer sees whatever the most recently
 * finished call produced, and it has to tell the value types apart. Only the list path uses the
 * paging state: toRefresh restarts at page one, toLoadMore moves one page forward, and a failed
 * page request moves back so that the same page is asked for again. Search, add, count, shop
 * lookup, detail and delete all follow one pattern: a null body, a non-zero result code or a
 * network failure each become an ErrorModel.
 */
package com.zennolor.panasonicworkorder.home.inspect;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.api.InspectService;
import com.zennolor.panasonicworkorder.api.request.AddInspectRequest;
import com.zennolor.panasonicworkorder.api.response.AddInspectResponse;
import com.zennolor.panasonicworkorder.api.response.InspectDetailResponse;
import com.zennolor.panasonicworkorder.api.response.InspectListResponse;
import com.zennolor.panasonicworkorder.api.response.SearchInspectResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceShopResponse;
import com.zennolor.panasonicworkorder.api.response.UserRoleCountResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectLiveData extends RecycleLiveData<List<RecycleItemModel>> {

    /**
     * Stays true until a page comes back empty or the server reports no next page, and toRefresh
     * sets it back to true.
     */
    private boolean canLoadMore = true;

    /**
     * One-based number of the page to request. It starts at 0, so a first toLoadMore asks for page
     * 1 just as toRefresh does.
     */
    private int pageNum;

    @Override
    public void toLoadMore(FilterData filterData) {
        // Moved forward before the call and moved back if the call fails, so the next load asks
        // for the same page again.
        pageNum++;
        requestOrderList();
    }

    @Override
    public void toRefresh(FilterData filterData) {
        // A refresh always restarts at page 1 and turns paging back on.
        pageNum = 1;
        canLoadMore = true;
        requestOrderList();
    }

    @Override
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    private void requestOrderList() {

        // Page size is fixed at 15. For example, after a refresh and two load-mores the request
        // asks for page 3, which is rows 31 to 45.
        InspectService.getInstance().list(pageNum, 15).enqueue(new Callback<InspectListResponse>() {
            @Override
            public void onFailure(Call<InspectListResponse> call, Throwable t) {
                canLoadMore = true;
                // Steps back only when above page 1, so a failed refresh still leaves page 1 as
                // the next request.
                if (pageNum > 1) pageNum--;
                // Errors go out on the same LiveData as the data, as an ErrorModel whose getToast
                // text the observer can show.
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<InspectListResponse> call, Response<InspectListResponse> response) {
                // Retrofit gives a null body for a non-2xx reply. That case is reported with the
                // fixed text 500 and does not change canLoadMore.
                if (response.body() == null) {
                    if (pageNum > 1) pageNum--;
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }
                // A non-zero resultCode is a rejection by the server, so the page step is undone
                // and the server's message becomes the toast.
                if (response.body().resultCode != 0) {
                    if (pageNum > 1) pageNum--;
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            // Appending an empty string makes the toast a String even when message
                            // is null, in which case it reads null.
                            return response.body().message + "";
                        }
                    });
                    return;
                }
                if (response.body() != null && response.body().getData() != null && response.body().getData().getData() != null) {
                    // An empty page ends paging but still posts an empty list, so the observer
                    // always receives a reply.
                    if (response.body().getData().getData().size() == 0) {
                        canLoadMore = false;
                        postValue(new ArrayList<>());
                    } else {
                        // For a non-empty page, the server's hasNext decides. For example, 15 rows
                        // with hasNext false still stops any further loads.
                        canLoadMore = response.body().getData().isHasNext();
                        postValue(response.body().getData().getData());
                    }
                } else {
                    // A reply with no data wrapper or no list is handled like an empty page.
                    canLoadMore = false;
                    postValue(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Copies the form values into an AddInspectRequest and sends it together with four separate
     * photo lists. The paging state is left as it is.
     */
    public void add(String area, List<Integer> courseType, int engineerCount, int engineerCheckCount, String engineerCountRate, int otherCount, int otherCheckCount, String otherCountRate, String shopCode, String shopName, int techCount, int techCheckCount, String techCountRate, long visitedDate, List<File> engineerPhotos, List<File> otherPhotos, List<File> techPhotos, List<File> visitPhotos) {
        AddInspectRequest request = new AddInspectRequest();
        request.setArea(area);
        request.setCourseType(courseType);
        request.setEngineerCheckCount(engineerCheckCount);
        request.setEngineerCount(engineerCount);
        request.setEngineerCountRate(engineerCountRate);
        request.setOtherCheckCount(otherCheckCount);
        request.setOtherCount(otherCount);
        request.setOtherCountRate(otherCountRate);
        request.setShopCode(shopCode);
        request.setShopName(shopName);
        request.setTechCheckCount(techCheckCount);
        request.setTechCount(techCount);
        request.setTechCountRate(techCountRate);
        request.setVisitedDate(visitedDate);
        InspectService.getInstance().add(request, engineerPhotos, otherPhotos, techPhotos, visitPhotos).enqueue(new Callback<AddInspectResponse>() {
            @Override
            public void onFailure(Call<AddInspectResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<AddInspectResponse> call, Response<AddInspectResponse> response) {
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
                // On success it posts the whole AddInspectResponse rather than a list, so
                // observers of a shared instance must check the type.
                postValue(response.body());
            }
        });
    }

    @Override
    public void search(String keyword) {
        InspectService.getInstance().search(keyword).enqueue(new Callback<SearchInspectResponse>() {
            @Override
            public void onFailure(Call<SearchInspectResponse> call, Throwable t) {
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<SearchInspectResponse> call, Response<SearchInspectResponse> response) {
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
                // Posts only the data part of the reply, not the whole response.
                postValue(response.body().getData());
            }
        });
    }

    /**
     * Fetches counts for one shop code and, on success, posts the whole UserRoleCountResponse.
     */
    public void count(String shopCode) {
        InspectService.getInstance().count(shopCode).enqueue(new Callback<UserRoleCountResponse>() {
            @Override
            public void onFailure(Call<UserRoleCountResponse> call, Throwable t) {
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<UserRoleCountResponse> call, Response<UserRoleCountResponse> response) {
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
                postValue(response.body());
            }
        });
    }

    /**
     * Looks up service shops for a province and city pair and, on success, posts the whole
     * ServiceShopResponse.
     */
    public void findByProvinceAndCity(String province, String city) {
        InspectService.getInstance().findByProvinceAndCity(province, city).enqueue(new Callback<ServiceShopResponse>() {
            @Override
            public void onFailure(Call<ServiceShopResponse> call, Throwable t) {
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ServiceShopResponse> call, Response<ServiceShopResponse> response) {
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
                postValue(response.body());
            }
        });
    }

    /**
     * Loads one inspection record by id and, on success, posts only its data part.
     */
    public void detail(int id) {
        InspectService.getInstance().detail(id).enqueue(new Callback<InspectDetailResponse>() {
            @Override
            public void onFailure(Call<InspectDetailResponse> call, Throwable t) {
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<InspectDetailResponse> call, Response<InspectDetailResponse> response) {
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
     * Deletes the record with this id. On success the bare ApiResponse is posted, and its
     * resultCode and message fields are read directly rather than through getters.
     */
    public void delete(int id) {
        InspectService.getInstance().delete(id).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                canLoadMore = true;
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
                            return response.body().message + "";
                        }
                    });
                    return;
                }
                postValue(response.body());
            }
        });
    }
}
