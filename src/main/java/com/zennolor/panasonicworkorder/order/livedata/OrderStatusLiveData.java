/*
 * Wraps each work-order action of OrderService in the same guard, enqueue and report sequence, and
 * sends every outcome to observers of this LiveData. A method may first refuse the call locally by
 * comparing the logged-in user's name from SingleInstanceModel with the order's getGcsxm or a
 * passed engineer name. Otherwise it enqueues a Retrofit call and returns at once. The callback
 * posts one of four things: a network-error ErrorModel on failure, an ErrorModel with the text
 * "500" when there is no body, the server message when the result code is non-zero, or otherwise
 * the body, a list or a SuccessModel. Methods keep no state of their own and need no call order,
 * but each callback posts whenever its own response arrives, so a posted value does not say which
 * request produced it.
 */
package com.zennolor.panasonicworkorder.order.livedata;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.utils.DateUtils;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.api.MyMutableLiveData;
import com.zennolor.panasonicworkorder.api.OrderService;
import com.zennolor.panasonicworkorder.api.response.AddProductsJsonResponse;
import com.zennolor.panasonicworkorder.api.response.ArriverdResponse;
import com.zennolor.panasonicworkorder.api.response.CheckRemoteStatusResponse;
import com.zennolor.panasonicworkorder.api.response.FindChangeFwlxResponse;
import com.zennolor.panasonicworkorder.api.response.FindHadAuthUserResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderArrivedFeedbackCountSResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderCommentAddResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderFormResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceOrderUnfinishedFeedbackResponse;
import com.zennolor.panasonicworkorder.api.response.ServiceResourceListResponse;
import com.zennolor.panasonicworkorder.api.response.TakeOrderResponseModel;
import com.zennolor.panasonicworkorder.api.response.UpdateAddressResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.panasonicworkorder.model.SuccessModel;
import com.jalvinor.map.GeoPoint;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every result of every method here lands in this one LiveData value. It is an ErrorModel carrying
 * a toast text, a response body, a bare data list or a SuccessModel, so observers must check the
 * type of each value they receive. postValue is used throughout so that it can be called from
 * Retrofit callback threads. Each posted value reaches the observers, in order.
 */
public class OrderStatusLiveData extends MyMutableLiveData {

    /**
     * 订单追加产品信息
     *
     * @param data        当前订单数据
     * @param description 追加内容
     * @param imageList   上传照片
     */
    public void addProductsJson(OrderListResponseModel.DataBeanX.DataBean data, String description, List<File> imageList) {
        if (data.getStatus() == 3) {
            // 状态为 3 时只允许指派的工程师操作
            if (!SingleInstanceModel.getInstance().getLoginResponseModel().getData().getName().equals(data.getGcsxm())) {
                // The refusal is posted from the caller's thread before any request is built, and
                // the return that follows means no network call is made at all.
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "不允许非指派的工程师进行操作";
                    }
                });
                return;
            }
        }
        // enqueue runs the request asynchronously, so this method returns immediately. Observers
        // learn the outcome only through a later postValue from one of the two callback methods.
        OrderService.getInstance().addProductsJson(data, description, imageList)
                .enqueue(new Callback<AddProductsJsonResponse>() {
                    @Override
                    public void onFailure(Call<AddProductsJsonResponse> call, Throwable throwable) {
                        // Every transport-level failure, such as no connection, a timeout or a
                        // body the converter could not parse, gets the same fixed network-error
                        // text. The Throwable itself is not kept.
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<AddProductsJsonResponse> call, final Response<AddProductsJsonResponse> response) {
                        // Retrofit gives a null body for any non-2xx HTTP status, so every such
                        // status, a 404 for example, reaches observers as the literal text "500"
                        // rather than the real code.
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "500";
                                }
                            });
                            return;
                        }

                        // A non-zero result code counts as a business rejection and the server's
                        // message is shown as is. The "" + concatenation turns a null message into
                        // the visible text "null".
                        if (response.body().getResultCode() != 0) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    // getToast reads response.body() each time an observer calls
                                    // it. This works because response is a final parameter
                                    // captured by the anonymous ErrorModel.
                                    return "" + response.body().getMessage();
                                }
                            });
                            return;
                        }
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        } else {
                            // On success the whole AddProductsJsonResponse is posted without
                            // looking at its data, and no success toast is shown, unlike the
                            // status-changing methods below.
                            postValue(response.body());
                        }
                    }
                });
    }

    /**
     * 管理员改约接口
     *
     * @param data            当前订单
     * @param appointmentTime 改约日期
     */
    public void adminModifyAppointment(OrderListResponseModel.DataBeanX.DataBean data, String appointmentTime) {
        // No local user check and no time check are made here, unlike appointment. appointmentTime
        // is handed to OrderService as given, so a past time is left for the server to accept or
        // reject.
        OrderService.getInstance().adminModifyAppointment(data, appointmentTime)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
                        // Same empty-body rule as every method here: the text "500" stands for any
                        // response without a parsed body.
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
                        // Success needs both a body and non-null data. A body with result code 0
                        // but null data falls through to the ErrorModel whose toast is null.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("改派成功");
                        } else {
                            // A null toast is the signal for code 0 with nothing returned, so
                            // observers that display getToast() must handle null.
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 确认预约
     *
     * @param data            当前订单
     * @param appointmentTime 预约时间
     */
    public void appointment(OrderListResponseModel.DataBeanX.DataBean data, String appointmentTime, boolean confirm) {
        // DateUtils.str2Calendar parses the chosen time, which must lie after the current moment.
        // Calendar.before is strict, so a time equal to now passes, while a time one minute in the
        // past is refused with the must-be-later message.
        if (DateUtils.str2Calendar(appointmentTime).before(Calendar.getInstance())) {
            postValue(new ErrorModel() {
                @Override
                public String getToast() {
                    return "预约时间必须⼤于当前时间";
                }
            });
            return;
        }
        // Unlike addProductsJson, this engineer check applies for every status. It runs after the
        // time check, so a non-assigned user who also picks a past time sees only the time error.
        if (!SingleInstanceModel.getInstance().getLoginResponseModel().getData().getName().equals(data.getGcsxm())) {
            postValue(new ErrorModel() {
                @Override
                public String getToast() {
                    return "不允许非指派的工程师进行操作";
                }
            });
            return;
        }
        // confirm is passed to OrderService unchanged; nothing in this class branches on it, and
        // both values lead to the same success toast.
        OrderService.getInstance().appointment(data, appointmentTime, confirm)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        // On success the response is posted and the confirmation toast shown; null
                        // data gives the null-toast ErrorModel instead.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("确认成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 退回
     *
     * @param data   当前订单
     * @param reason 退回原因
     */
    public void cancelOrder(OrderListResponseModel.DataBeanX.DataBean data, String reason) {
        // Returning an order makes no local check of the user or of reason, so an empty or null
        // reason is passed to OrderService as given.
        OrderService.getInstance().cancelOrder(data, reason)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        // Success needs non-null data, then posts the response and shows the
                        // returned-success toast.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("退回成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 作废
     *
     * @param data   当前订单
     * @param reason 作废理由
     */
    public void cancellationOrder(OrderListResponseModel.DataBeanX.DataBean data, String reason) {
        // Voiding follows the same flow as cancelOrder and differs only in the service method
        // called and the success toast text.
        OrderService.getInstance().cancellationOrder(data, reason)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        // Non-null data means success; null data with result code 0 posts the
                        // null-toast ErrorModel.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("作废成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }


    /**
     * 查询远程工单状态
     *
     * @param data    当前订单的数据
     * @param refresh true 时只通知刷新成功，否则返回对比数据
     */
    public void checkRemoteStatus(OrderListResponseModel.DataBeanX.DataBean data, boolean refresh) {
        // The progress toast is shown synchronously before the request is built. Its text depends
        // on refresh: a remote-sync message when true, a data-comparison message when false.
        if (refresh) {
            ToastUtil.show("正在同步远程工单信息...");
        } else {
            ToastUtil.show("正在进行工单数据对比...");
        }
        // Only the order's getPgdh value is sent, not the whole order, so an order with a null
        // getPgdh still produces a request.
        OrderService.getInstance().checkRemoteStatus(data.getPgdh())
                .enqueue(new Callback<CheckRemoteStatusResponse>() {
                    @Override
                    public void onFailure(Call<CheckRemoteStatusResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<CheckRemoteStatusResponse> call, final Response<CheckRemoteStatusResponse> response) {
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
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        } else {
                            // refresh decides what observers get. When true they get a bare
                            // SuccessModel and the remote data is dropped; when false they get the
                            // CheckRemoteStatusResponse so the caller can compare it with the
                            // local order.
                            if (refresh) {
                                postValue(new SuccessModel());
                            } else {
                                postValue(response.body());
                            }
                        }
                    }
                });
    }

    /**
     * 查询可更改的服务类型
     *
     * @param data 当前订单
     */
    public void findChangeFwlx(OrderListResponseModel.DataBeanX.DataBean data) {
        // Asks for the service types this order may be changed to. With result code 0 the body is
        // posted with no data check and no toast, so a response with empty or null data reaches
        // observers as a normal result.
        OrderService.getInstance().findChangeFwlx(data)
                .enqueue(new Callback<FindChangeFwlxResponse>() {
                    @Override
                    public void onFailure(Call<FindChangeFwlxResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<FindChangeFwlxResponse> call, final Response<FindChangeFwlxResponse> response) {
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
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        } else {
                            // The posted value is the full FindChangeFwlxResponse, which a caller
                            // can use to offer choices for modifyServiceType.
                            postValue(response.body());
                        }
                    }
                });
    }

    /**
     * 工程师完工接口
     *
     * @param data             当前订单
     * @param images           完工图片
     * @param completePosition 完工定位
     */
    public void finishOrder(OrderListResponseModel.DataBeanX.DataBean data, List<File> images, GeoPoint completePosition) {
        // As in addProductsJson, the logged-in user must be the assigned engineer only while
        // getStatus() is 3; at any other status anyone may finish the order.
        if (data.getStatus() == 3) {
            if (!SingleInstanceModel.getInstance().getLoginResponseModel().getData().getName().equals(data.getGcsxm())) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "不允许非指派的工程师进行操作";
                    }
                });
                return;
            }
        }
        // completePosition must be non-null. It is read only after the engineer check, so a
        // refused call never touches it.
        String completeAddress = completePosition.getAddress();
        String city = completePosition.getCity();
        // The location string is longitude, a comma, then latitude, built by string concatenation.
        // For example, longitude 121.47 and latitude 31.23 give "121.47,31.23".
        String completeLocation = completePosition.getLongitude() + "," + completePosition.getLatitude();

        // The address, city and location string are passed separately, together with a constant
        // 0.0 as the fifth argument. images are forwarded as given.
        OrderService.getInstance().finishOrder(data, completeAddress, city, completeLocation, 0.0, images)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        // Success needs non-null data, then posts the response and shows the
                        // processed-successfully toast.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("工单处理成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }


    /**
     * 获取可改派的工程师列表
     *
     * @param data 当前订单
     */
    public void getEngineerList(OrderListResponseModel.DataBeanX.DataBean data) {
        // Uses the same OrderService.searchHadAuthUser call as searchHadAuthUser below, with the
        // order's getCppldm and getFwlx and an empty keyword, to list the engineers the order can
        // go to.
        OrderService.getInstance().searchHadAuthUser(data.getCppldm(), data.getFwlx(), "")
                .enqueue(new Callback<FindHadAuthUserResponse>() {
                    @Override
                    public void onFailure(Call<FindHadAuthUserResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<FindHadAuthUserResponse> call, final Response<FindHadAuthUserResponse> response) {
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
                        // Unlike searchHadAuthUser, an empty list counts as failure here. A list
                        // of size 0 posts the null-toast ErrorModel, so observers get either a
                        // non-empty list or an error.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() != 0) {
                            // The bare list is posted rather than the response, so observers must
                            // test for a List, not for FindHadAuthUserResponse.
                            postValue(response.body().getData());
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });

    }

    /**
     * 改约
     *
     * @param data            当前订单
     * @param appointmentTime 修改后的预约时间
     */
    public void modifyAppointment(OrderListResponseModel.DataBeanX.DataBean data, String appointmentTime) {
        // Same status-3-only engineer check as finishOrder. There is no past-time check like the
        // one in appointment, so any time string reaches the service.
        if (data.getStatus() == 3) {
            if (!SingleInstanceModel.getInstance().getLoginResponseModel().getData().getName().equals(data.getGcsxm())) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "不允许非指派的工程师进行操作";
                    }
                });
                return;
            }
        }

        // appointmentTime is forwarded unparsed; only appointment runs it through DateUtils.
        OrderService.getInstance().modifyAppointment(data, appointmentTime)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("改约成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 修改服务类型
     *
     * @param data        当前订单
     * @param serviceType 即将修改的服务类型
     */
    public void modifyServiceType(OrderListResponseModel.DataBeanX.DataBean data, String serviceType) {
        // No local check of the user or of serviceType; the value goes to OrderService as given,
        // and success shows the service-type-changed toast.
        OrderService.getInstance().modifyServiceType(data, serviceType)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("更改服务类型成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 订单详情
     *
     * @param data 当前订单
     */
    public void orderDetail(OrderListResponseModel.DataBeanX.DataBean data) {
        // Loads order details into a TakeOrderResponseModel and posts it with no toast, so
        // repeated refreshes of the detail stay silent.
        OrderService.getInstance().orderDetail(data)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        // Needs non-null data, like the status-changing methods, but shows no
                        // success toast.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    // This branch is reached with a non-null body whose data is
                                    // null, so the ternary picks the server message, which may
                                    // itself be null.
                                    return response.body() == null ? "服务器响应错误未返回错误原因" : response.body().getMessage();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 订件通知接口
     *
     * @param engineerName 指派的工程师姓名，须与当前登录用户一致
     */
    public void orderUnit(String orderNo, String productCode, String serviceType, String customerName, double longitude, double latitude, String customerAddress, String contactName, String contactPhone, String remark, String startTime, String endTime, String engineerName) {
        // Here the engineer name is a parameter instead of being read from an order. equals is
        // called on it, so engineerName must not be null, and the check applies on every call
        // whatever the order's status.
        if (!engineerName.equals(SingleInstanceModel.getInstance().getLoginResponseModel().getData().getName())) {
            postValue(new ErrorModel() {
                @Override
                public String getToast() {
                    return "不允许非指派的工程师进行操作";
                }
            });
            return;
        }
        // Every parameter except engineerName is forwarded in the same order. engineerName is used
        // only for the local check and is not sent.
        OrderService.getInstance().orderUnit(orderNo, productCode, serviceType, customerName, longitude, latitude, customerAddress, contactName, contactPhone, remark, startTime, endTime)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable throwable) {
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
                        // ApiResponse exposes resultCode and message as fields rather than
                        // getters, but the rule is the same: any non-zero code is a rejection.
                        if (response.body().resultCode != 0) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "" + response.body().message;
                                }
                            });
                            return;
                        }
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        } else {
                            // Any body with result code 0 is posted as success and the toast
                            // shown; its data is never inspected.
                            postValue(response.body());
                            ToastUtil.show("订件通知成功");
                        }
                    }
                });
    }


    /**
     * 获取已认证的子账号用户
     *
     * @param data    当前订单
     * @param keyword 搜索关键字
     */
    public void searchHadAuthUser(OrderListResponseModel.DataBeanX.DataBean data, String keyword) {
        // keyword is forwarded as typed. An empty keyword gives exactly the request that
        // getEngineerList sends.
        OrderService.getInstance().searchHadAuthUser(data.getCppldm(), data.getFwlx(), keyword)
                .enqueue(new Callback<FindHadAuthUserResponse>() {
                    @Override
                    public void onFailure(Call<FindHadAuthUserResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<FindHadAuthUserResponse> call, final Response<FindHadAuthUserResponse> response) {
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
                        // A non-null but empty list is posted as a normal result here, so a search
                        // with no hits yields an empty list rather than an error.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body().getData());
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 门店派单
     *
     * @param data         当前订单
     * @param engineerBean 被派单的工程师
     */
    public void sendOrder(OrderListResponseModel.DataBeanX.DataBean data, FindHadAuthUserResponse.DataBean engineerBean) {
        // Dispatching to the chosen engineer makes no local check of the logged-in user or of
        // engineerBean; both go to OrderService as given.
        OrderService.getInstance().sendOrder(data, engineerBean)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        // Success needs non-null data, then posts the response and shows the
                        // store-dispatch toast.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("门店派单成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 到达反馈添加接口
     *
     * @param data      当前订单
     * @param address   到达位置的地址
     */
    public void serviceOrderArrivedFeedbackAdd(OrderListResponseModel.DataBeanX.DataBean data, String address, double latitude, double longitude) {
        // The arrival check applies for every status, as in appointment, because arrival feedback
        // is refused for anyone but the assigned engineer.
        if (!SingleInstanceModel.getInstance().getLoginResponseModel().getData().getName().equals(data.getGcsxm())) {
            postValue(new ErrorModel() {
                @Override
                public String getToast() {
                    return "不允许非指派的工程师进行操作";
                }
            });
            return;
        }
        // The service takes latitude before longitude, the opposite order to the coordinate string
        // finishOrder builds, so callers must not swap the two doubles.
        OrderService.getInstance().serviceOrderArrivedFeedbackAdd(data, address, latitude, longitude)
                .enqueue(new Callback<ArriverdResponse>() {
                    @Override
                    public void onFailure(Call<ArriverdResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ArriverdResponse> call, final Response<ArriverdResponse> response) {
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
                        // Non-null data means success, and the response is posted with the
                        // arrival-feedback toast.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("到达反馈成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 到达反馈的计数
     */
    public void serviceOrderArrivedFeedbackCount(OrderListResponseModel.DataBeanX.DataBean data) {
        // Fetches the arrival-feedback count and posts the whole response on result code 0, with
        // no data check and no toast.
        OrderService.getInstance().serviceOrderArrivedFeedbackCount(data)
                .enqueue(new Callback<ServiceOrderArrivedFeedbackCountSResponse>() {
                    @Override
                    public void onFailure(Call<ServiceOrderArrivedFeedbackCountSResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ServiceOrderArrivedFeedbackCountSResponse> call, final Response<ServiceOrderArrivedFeedbackCountSResponse> response) {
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
                        // Success here posts the body as it is; the count sits inside the response
                        // for observers to read.
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        } else {
                            postValue(response.body());
                        }
                    }
                });
    }

    /**
     * 好评回传接口
     *
     * @param data 当前订单
     */
    public void serviceOrderCommentAdd(OrderListResponseModel.DataBeanX.DataBean data, List<File> images, String coordinates) {
        // Positive-review upload has no engineer check. The images and coordinates are sent as
        // given, including an empty list.
        OrderService.getInstance().serviceOrderCommentAdd(data, images, coordinates)
                .enqueue(new Callback<ServiceOrderCommentAddResponse>() {
                    @Override
                    public void onFailure(Call<ServiceOrderCommentAddResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ServiceOrderCommentAddResponse> call, final Response<ServiceOrderCommentAddResponse> response) {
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
                        // Success needs non-null data; then the response is posted and the
                        // positive-feedback upload toast shown.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("好评回传成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 服务单
     *
     * @param data 当前订单
     */
    public void serviceOrderForm(OrderListResponseModel.DataBeanX.DataBean data) {
        // Only getPgdh is sent. The form response is posted silently when its data is present.
        OrderService.getInstance().serviceOrderForm(data.getPgdh())
                .enqueue(new Callback<ServiceOrderFormResponse>() {
                    @Override
                    public void onFailure(Call<ServiceOrderFormResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ServiceOrderFormResponse> call, final Response<ServiceOrderFormResponse> response) {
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
                        // Null data with result code 0 gives the null-toast ErrorModel, as in most
                        // methods here.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 无法完成反馈接口
     *
     * @param data     当前订单
     * @param images   工作图片
     * @param faultStr 故障描述
     * @param coordinates 定位坐标 "经度,纬度"，作为 address 字段提交
     */
    public void serviceOrderUnfinishedFeedbackAdd(OrderListResponseModel.DataBeanX.DataBean data, String faultStr, List<File> images, String coordinates) {
        // No engineer check is made. faultStr comes before images both in this signature and in
        // the service call, and coordinates is forwarded unchanged.
        OrderService.getInstance().serviceOrderUnfinishedFeedbackAdd(data, faultStr, images, coordinates)
                .enqueue(new Callback<ServiceOrderUnfinishedFeedbackResponse>() {
                    @Override
                    public void onFailure(Call<ServiceOrderUnfinishedFeedbackResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ServiceOrderUnfinishedFeedbackResponse> call, final Response<ServiceOrderUnfinishedFeedbackResponse> response) {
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
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("无法完成反馈成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    // Unlike most methods, a body with null data shows the
                                    // server's own message instead of a null toast. The body is
                                    // non-null here because the null case returned earlier.
                                    return response.body().getMessage();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 配件资源列表
     *
     * @param data 当前订单
     */
    public void serviceResourceList(OrderListResponseModel.DataBeanX.DataBean data) {
        // Lists the parts resources for the order and posts the response silently when its data is
        // present.
        OrderService.getInstance().serviceResourceList(data)
                .enqueue(new Callback<ServiceResourceListResponse>() {
                    @Override
                    public void onFailure(Call<ServiceResourceListResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ServiceResourceListResponse> call, final Response<ServiceResourceListResponse> response) {
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "500";
                                }
                            });
                            return;
                        }
                        // Like ApiResponse, this response type exposes resultCode and message as
                        // fields; any non-zero code is reported with the server message.
                        if (response.body().resultCode != 0) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "" + response.body().message;
                                }
                            });
                            return;
                        }
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 门店接收工单
     */
    public void takeOrder(OrderListResponseModel.DataBeanX.DataBean data) {
        // Store acceptance, like orderUnit, skips the data check: any body with result code 0 is
        // posted as success.
        OrderService.getInstance().takeOrder(data)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        // The success toast is shown even when the response carries no data.
                        postValue(response.body());
                        ToastUtil.show("门店接收成功");
                    }
                });
    }

    /**
     * 转移
     *
     * @param data          当前订单
     * @param reassignCpqld 转移目标
     */
    public void transferOrder(OrderListResponseModel.DataBeanX.DataBean data, String reassignCpqld) {
        // reassignCpqld is forwarded to OrderService as given, with no local check of the user or
        // of the target.
        OrderService.getInstance().transferOrder(data, reassignCpqld)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        // Success needs non-null data; then the response is posted with the
                        // transfer toast.
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("转移成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 更新服务地址
     */
    public void updateAddress(OrderListResponseModel.DataBeanX.DataBean data, String address) {
        // Only getPgdh and the new address are sent. The local order object is not changed here,
        // so callers that show the address must update or reload it themselves.
        OrderService.getInstance().updateAddress(data.getPgdh(), address)
                .enqueue(new Callback<UpdateAddressResponse>() {
                    @Override
                    public void onFailure(Call<UpdateAddressResponse> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<UpdateAddressResponse> call, final Response<UpdateAddressResponse> response) {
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
                        if (response.body() != null && response.body().getData() != null) {
                            postValue(response.body());
                            ToastUtil.show("修改服务地址成功");
                        } else {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    // A body with null data shows the server message here, not a
                                    // null toast; the body cannot be null at this point.
                                    return response.body().getMessage();
                                }
                            });
                        }
                    }
                });
    }


    /**
     * 更新预约时间
     */
    public void updateAppointmentTime(OrderListResponseModel.DataBeanX.DataBean data, String timeList) {
        // timeList is forwarded as one string with no parsing and no past-time check, and only
        // getPgdh identifies the order.
        OrderService.getInstance().updateAppointmentTime(data.getPgdh(), timeList)
                .enqueue(new Callback<TakeOrderResponseModel>() {
                    @Override
                    public void onFailure(Call<TakeOrderResponseModel> call, Throwable throwable) {
                        postValue(new ErrorModel() {
                            @Override
                            public String getToast() {
                                return "网络请求错误";
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<TakeOrderResponseModel> call, final Response<TakeOrderResponseModel> response) {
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
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return null;
                                }
                            });
                        } else {
                            // Success posts the body silently with no data check, unlike
                            // modifyAppointment, which needs data and shows a toast.
                            postValue(response.body());
                        }
                    }
                });
    }

}
