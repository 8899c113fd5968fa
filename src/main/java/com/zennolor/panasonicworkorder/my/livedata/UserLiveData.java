/*
 * Wraps the user-account endpoints of UserService in one observable holder: each public method
 * enqueues an asynchronous Retrofit call and later hands the outcome to observers through
 * postValue. Every callback except serviceOrderCount's follows the same ladder of transport
 * failure, missing body, nonzero result code and then success, posting either an ErrorModel whose
 * getToast supplies the text to show or the parsed body or list. Some success paths also show a
 * toast directly through ToastUtil. Only the attention list is paged: toRefresh and toLoadMore
 * share pageNum and canLoadMore with requestOrderList, with toRefresh resetting them and each
 * toLoadMore advancing them. Because every call posts to this same holder, results of different
 * requests arrive on one stream.
 */
package com.zennolor.panasonicworkorder.my.livedata;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.api.UserService;
import com.zennolor.panasonicworkorder.api.response.AccountingAreaResponse;
import com.zennolor.panasonicworkorder.api.response.AllEngineerResponse;
import com.zennolor.panasonicworkorder.api.response.AttentionCountResponse;
import com.zennolor.panasonicworkorder.api.response.AttentionListResponse;
import com.zennolor.panasonicworkorder.api.response.AttentionResponse;
import com.zennolor.panasonicworkorder.api.response.FeedBackResponse;
import com.zennolor.panasonicworkorder.api.response.InsuranceResponse;
import com.zennolor.panasonicworkorder.api.response.MessageCountResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceShopAccountingInfoResponse;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;
import com.zennolor.panasonicworkorder.order.model.AttentionListFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Values posted through this holder are not only lists: the methods below also post ErrorModel
 * instances, whole response objects and, in one case, a raw String.
 */
public class UserLiveData extends RecycleLiveData<List<RecycleItemModel>> {


    /**
     * Starts true and turns false only when an attention-list page comes back empty or reports no
     * next page. toRefresh and the list failure handler set it back to true, and several non-list
     * failure handlers set it to true as well.
     */
    private boolean  canLoadMore = true;
    /**
     * Page last requested for the attention list. It starts at 0, so the first toRefresh makes it
     * 1, and a toLoadMore with no refresh before it would also request page 1 (0 + 1).
     */
    private int pageNum;

    /**
     * Reports the flag as left by the latest list response, error or refresh; it does not ask the
     * server anything.
     */
    @Override
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void appFeedbackAdd(String opinion,String opinionRemark,List<File> imgList,String opinionContact){
        // The service takes the contact before the image list, the reverse of this method's own
        // parameter order, so the arguments are reordered here.
        UserService.getInstance().appFeedbackAdd(opinion, opinionRemark,opinionContact,imgList).enqueue(new Callback<FeedBackResponse>() {
            @Override
            public void onFailure(Call<FeedBackResponse> call, Throwable t) {
                // Besides reporting the error, this failure path also sets the paging flag back to
                // true.
                canLoadMore = true;
                // Retrofit calls onFailure for transport problems such as no connection or a
                // timeout, and for bodies that fail to convert; the error is posted with a fixed
                // Chinese network-error message instead of the throwable's text.
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<FeedBackResponse> call, Response<FeedBackResponse> response) {
                // Retrofit leaves body() null for non-2xx statuses and for 204 or 205 replies, so
                // each of these is reported with the literal toast text "500", whatever the real
                // status code was.
                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }
                // A parsed body with a nonzero result code is a rejection by the server; its
                // message is shown, and appending "" turns a null message into the text "null"
                // instead of passing null to getToast's caller.
                if (response.body().getResultCode() != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            // getToast reads the body again only when an observer calls it; body()
                            // returns the same parsed object each time, so this is the message of
                            // the response checked above.
                            return response.body().getMessage()+"";
                        }
                    });
                    return;
                }
                // Success posts the whole FeedBackResponse rather than an unwrapped payload.
                postValue(response.body());
            }
        });
    }


    public void updateIcon(File file){
        // Uploads one image file; the reply is parsed as a UserInfoResponse.
        UserService.getInstance().updateIcon(file).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }
                // UserInfoResponse, ApiResponse and AttentionListResponse are read through their
                // public resultCode and message fields here, while the other response types go
                // through getters.
                if (response.body().resultCode != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return response.body().message + "";
                        }
                    });
                    return;
                }
                // The body is posted first and the success toast follows; only this path shows a
                // toast, and error outcomes carry their text in getToast instead.
                postValue(response.body());
                ToastUtil.show("更新成功");
            }
        });
    }
    /**
     * Looks up insurance records by phone number and machine number. A list is posted on success,
     * and an empty list when nothing matches.
     */
    public void insurance(String phone,String machineNumber){
        // Phone and machine number are forwarded unchanged, in that order, with no local checks.
        UserService.getInstance().insurance(phone,machineNumber).enqueue(new Callback<InsuranceResponse>() {
            @Override
            public void onFailure(Call<InsuranceResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<InsuranceResponse> call, Response<InsuranceResponse> response) {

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
                // Reached only with a non-null body and result code 0, so this test in practice
                // separates an absent or empty data list from a populated one.
                if (response.body() == null ||
                        response.body().getData() == null ||
                        response.body().getData().size() == 0) {
                    // Unlike findEngineers, the empty case here also shows a no-data toast before
                    // it posts the empty list.
                    ToastUtil.show("未查询到数据");
                    postValue(new ArrayList<>());
                } else {
                    // The data list itself is posted, not the response that wraps it.
                    postValue(response.body().getData());
                }
            }
        });
    }



    public void accountingArea(){
        // Sends no arguments and, unlike insurance and findEngineers, has no separate empty-data
        // branch: success always posts the whole AccountingAreaResponse.
        UserService.getInstance().accountingArea().enqueue(new Callback<AccountingAreaResponse>() {
            @Override
            public void onFailure(Call<AccountingAreaResponse> call, Throwable t) {
                // This failure path also sets the paging flag back to true along with posting the
                // error.
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<AccountingAreaResponse> call, Response<AccountingAreaResponse> response) {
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
                            return response.body().getMessage()+"";
                        }
                    });
                    return;
                }

                postValue(response.body());
            }
        });

    }

    /**
     * Searches engineers by user name. No match posts an empty list, so an observer can always
     * treat success as a list.
     */
    public void findEngineers(String userName){
        // userName is forwarded unchanged; a null or empty name is not filtered here, so what it
        // matches is decided by the service.
        UserService.getInstance().findEngineers(userName).enqueue(new Callback<AllEngineerResponse>() {
            @Override
            public void onFailure(Call<AllEngineerResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<AllEngineerResponse> call, Response<AllEngineerResponse> response) {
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
                            return response.body().getMessage()+"";
                        }
                    });
                    return;
                }
                if (response.body() == null ||
                        response.body().getData() == null ||
                        response.body().getData().size() == 0) {
                    // An absent data list and an empty one look the same to observers: both become
                    // a new empty ArrayList, and no toast is shown.
                    postValue(new ArrayList<>());
                } else {
                    postValue(response.body().getData());
                }
            }
        });
    }



    public void userAttentionAdd(String attentionCode,String attentionType){
        // attentionCode and attentionType pass straight through in that order; nothing local
        // records the follow, so the posted AttentionResponse is the only result the caller gets.
        UserService.getInstance().userAttentionAdd(attentionCode,attentionType).enqueue(new Callback<AttentionResponse>() {
            @Override
            public void onFailure(Call<AttentionResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<AttentionResponse> call, Response<AttentionResponse> response) {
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
                            return response.body().getMessage()+"";
                        }
                    });
                    return;
                }
                postValue(response.body());
                // The success toast comes after the body is posted and is shown only when the
                // result code was 0.
                ToastUtil.show("添加关注成功");
            }
        });

    }

    /**
     * Removes a follow by its attention id.
     */
    public void userAttentionDel(String attentionId){
        // The reply is parsed as the base ApiResponse type, so success posts that object rather
        // than a list or a typed payload.
        UserService.getInstance().userAttentionDel(attentionId).enqueue(new Callback<ApiResponse>() {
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
                            return response.body().message+"";
                        }
                    });
                    return;
                }
                postValue(response.body());
                ToastUtil.show("取消成功");
            }
        });
    }

    public void userAttentionCount(){
        // Posts the whole AttentionCountResponse on success and shows no toast, so a successful
        // call is visible only through the posted value.
        UserService.getInstance().userAttentionCount().enqueue(new Callback<AttentionCountResponse>() {
            @Override
            public void onFailure(Call<AttentionCountResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<AttentionCountResponse> call, Response<AttentionCountResponse> response) {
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
                            return response.body().getMessage()+"";
                        }
                    });
                    return;
                }
                postValue(response.body());
            }
        });
    }
    public void updateOrderRemindHour(String hour) {
        // hour is sent as a string with no parsing or range check; the reply is a UserInfoResponse
        // that is posted whole on success.
        UserService.getInstance().updateOrderRemindHour(hour).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call,
                                   Response<UserInfoResponse> response) {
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
                // updateBusyOrderCount and updateTakeOrder show this same toast text, so the toast
                // alone does not tell which setting changed; only the call that was made does.
                ToastUtil.show("修改成功");
            }
        });
    }


    public void updateBusyOrderCount(String maxBusyOrderCount) {
        // Same flow as updateOrderRemindHour: the count is sent as an unchecked string and a
        // UserInfoResponse is posted on success.
        UserService.getInstance().updateBusyOrderCount(maxBusyOrderCount).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call,
                                   Response<UserInfoResponse> response) {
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
                ToastUtil.show("修改成功");
            }
        });
    }

    /**
     * isTakeOrder ("1" or "0") and userId are passed through unchanged, without checks.
     */
    public void updateTakeOrder(String isTakeOrder,int userId){
        // The flag is a string and userId an int; both are handed to the service in this order,
        // and the UserInfoResponse is posted on success.
        UserService.getInstance().updateTakeOrder(isTakeOrder,userId).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call,
                                   Response<UserInfoResponse> response) {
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
                ToastUtil.show("修改成功");
            }
        });
    }

    public void updateAllEngineerTakeOrder(){
        // Sends no parameters; success posts the ApiResponse and shows a toast whose text differs
        // from the per-engineer updateTakeOrder.
        UserService.getInstance().updateAllEngineerTakeOrder().enqueue(new Callback<ApiResponse>() {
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
            public void onResponse(Call<ApiResponse> call,
                                   Response<ApiResponse> response) {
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
                ToastUtil.show("设置成功");
            }
        });
    }


    public void serviceOrderCount(){
        // Asks for the raw ResponseBody, so no JSON conversion happens and no result code is
        // checked: any body that arrives is posted as its full text.
        UserService.getInstance().serviceOrderCount().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The try block covers only reading the body; the null case still posts the "500"
                // error and returns before any read.
                try {
                    if (response.body() == null) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "500";
                            }
                        });
                        return;
                    }
                    // string() reads the whole stream and closes it, so it can be called only
                    // once; the posted value is a String, not a response object.
                    postValue(response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void messageCount(){
        // Takes no arguments and shows no toast; the whole MessageCountResponse is posted on
        // success.
        UserService.getInstance().messageCount().enqueue(new Callback<MessageCountResponse>() {
            @Override
            public void onFailure(Call<MessageCountResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<MessageCountResponse> call, Response<MessageCountResponse> response) {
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
                            return response.body().getMessage()+"";
                        }
                    });
                    return;
                }
                postValue(response.body());
            }
        });
    }

    /**
     * Fetches the shop's accounting info for the given accounting-area code (hspqdm), passed
     * through unchanged.
     */
    public void serviceShopAccountingInfo(String hspqdm){
        // The area code goes to the service as the only argument, and the whole
        // ServiceShopAccountingInfoResponse is posted on success.
        UserService.getInstance().serviceShopAccountingInfo(hspqdm).enqueue(new Callback<ServiceShopAccountingInfoResponse>() {
            @Override
            public void onFailure(Call<ServiceShopAccountingInfoResponse> call, Throwable t) {
                // This failure path also sets the paging flag back to true along with posting the
                // error.
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ServiceShopAccountingInfoResponse> call, Response<ServiceShopAccountingInfoResponse> response) {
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
                            return response.body().getMessage()+"";
                        }
                    });
                    return;
                }
                postValue(response.body());
            }
        });

    }
    public void getUserInfo() {
        // Same ladder as the update calls that return UserInfoResponse but with no toast, so the
        // posted body is the only sign of success.
        UserService.getInstance().getUserInfo().enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<UserInfoResponse> call,
                                   Response<UserInfoResponse> response) {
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


    public void initPwd(String utelephone,String uloginPassword){
        // Phone number and password are sent as given; neither is checked or trimmed here, and the
        // reply is the base ApiResponse.
        UserService.getInstance().initPwd(utelephone,uloginPassword).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // This failure path also sets the paging flag back to true along with posting the
                // error.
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
                            return response.body().message+"";
                        }
                    });
                    return;
                }
                // Success posts the ApiResponse with no toast.
                postValue(response.body());
            }
        });
    }

    /**
     * Fetches one attention-list page using the filter's serviceOrderStatus, currentPage and
     * pageNum fields, in that order. Callers set currentPage first; this method changes the
     * class's pageNum only to roll it back after a transport failure, and otherwise updates just
     * canLoadMore.
     */
    private void requestOrderList(AttentionListFilter filterData) {

        UserService.getInstance().attentionList(filterData.serviceOrderStatus,filterData.currentPage,filterData.pageNum).enqueue(new Callback<AttentionListResponse>() {
            @Override
            public void onFailure(Call<AttentionListResponse> call, Throwable t) {
                // Rolls back only when the failed page is still the latest one requested. Example:
                // pageNum is 2, load-more makes it 3, the call fails, pageNum returns to 2 and the
                // next load-more asks for page 3 again. A failed page 1 after a refresh drops
                // pageNum to 0, so the next load-more requests page 1.
                if (filterData.currentPage == pageNum) {
                    pageNum--;
                }
                // Loading is reopened so the failed page can be requested again.
                canLoadMore = true;
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<AttentionListResponse> call, Response<AttentionListResponse> response) {
                // A null body or nonzero result code posts an error and leaves both pageNum and
                // canLoadMore as they were.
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
                            return response.body().message+"";
                        }
                    });
                    return;
                }
                // An empty page ends paging whatever the server says about further pages, and an
                // empty list is still posted so observers get a value for this request.
                if (response.body() == null ||
                        response.body().getData() == null ||
                        response.body().getData().getData() == null ||
                        response.body().getData().getData().size() == 0) {
                    canLoadMore = false;
                    postValue(new ArrayList<>());
                } else {
                    // Otherwise paging continues only if the page reports hasNext; the posted
                    // value is the inner list of items, not the page wrapper.
                    canLoadMore = response.body().getData().isHasNext();
                    postValue(response.body().getData().getData());
                }
            }
        });
    }

    @Override
    public void toLoadMore(FilterData filterData) {
        // Advances the page before requesting, so with pageNum 1 after a refresh this asks for
        // page 2.
        pageNum++;
        // The cast throws ClassCastException if any FilterData other than AttentionListFilter is
        // passed.
        AttentionListFilter filter = (AttentionListFilter) filterData;
        // The page number is written into the caller's filter object, which is the same object
        // requestOrderList reads in its request and in its failure check.
        filter.currentPage = pageNum;
        requestOrderList(filter);
    }

    @Override
    public void search(String keywords) {

    }

    @Override
    public void toRefresh(FilterData filterData) {
        // Resetting to page 1 and reopening loading before the request means a refresh works even
        // after the list has ended with canLoadMore false.
        pageNum = 1;
        canLoadMore = true;
        AttentionListFilter filter = (AttentionListFilter) filterData;
        filter.currentPage = pageNum;
        requestOrderList(filter);
    }
}
