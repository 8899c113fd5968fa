/*
 * Login and account calls whose results are published through this LiveData. Each method enqueues
 * an asynchronous LoginService request and hands the outcome to postValue. On success that is the
 * response body; otherwise it is an anonymous ErrorModel whose getToast gives a message: a
 * network-error text on failure, "500" when there is no body, or the server message when the
 * result code is not accepted. Observers therefore receive mixed types and must check them, as
 * SetNewPwdActivity.onChanged does. Because postValue delivers only the latest pending value, two
 * results posted close together may reach observers as one.
 */
package com.zennolor.panasonicworkorder.login.livedata;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.utils.DeviceUtils;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.api.LoginService;
import com.zennolor.panasonicworkorder.api.MyMutableLiveData;
import com.zennolor.panasonicworkorder.api.request.LoginRequestModel;
import com.zennolor.panasonicworkorder.api.response.PermissionListResponse;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.util.AesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginLiveData extends MyMutableLiveData {

    /**
     * The phone and password are both encrypted with AesUtil under the same fixed key findPwd
     * uses, and the device ID is read from the application context.
     */
    public void loginByPassWord(String username, String password){
        String userPhone= AesUtil.encrypt("YOUR-AES-KEY-16B", username);
        String pwd=AesUtil.encrypt("YOUR-AES-KEY-16B", password);
        LoginService.getInstance()
                .login(new LoginRequestModel(userPhone, pwd, DeviceUtils.getDeviceId(MyApplication.getInstanceApplication())))
                .enqueue(new Callback<UserInfoResponse>() {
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

                        // Retrofit returns a null body for unsuccessful HTTP responses and for
                        // empty ones, and both are reported as "500".
                        if (response.body() == null) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return "500";
                                }
                            });
                        } else if (response.body().resultCode != 0) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    // The message is read from the response when the toast is
                                    // requested; appending "" turns a null message into the text
                                    // "null".
                                    return response.body().message+"";
                                }
                            });
                        } else {
                            postValue(response.body());
                        }
                    }
                });
    }

    /**
     * Uses the same login endpoint and request model as loginByPassWord, but passes the username
     * and SMS code as given, without the AesUtil step.
     */
    public void loginBySms(String username,String sms){
        LoginService.getInstance()
                .login(new LoginRequestModel(username ,sms, DeviceUtils.getDeviceId(MyApplication.getInstanceApplication())))
                .enqueue(new Callback<UserInfoResponse>() {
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
                        } else if (response.body().resultCode != 0) {
                            postValue(new ErrorModel() {
                                @Override
                                public String getToast() {
                                    return response.body().message+"";
                                }
                            });
                        } else {
                            postValue(response.body());
                        }
                    }
                });
    }

    /**
     * The phone and new password are encrypted as in loginByPassWord, while the SMS code goes as
     * given; findPassword takes them in the order phone, password, code.
     */
    public void findPwd(String username,String sms,String pwd){
        String userPhone= AesUtil.encrypt("YOUR-AES-KEY-16B", username);
        String pwdN=AesUtil.encrypt("YOUR-AES-KEY-16B", pwd);
        LoginService.getInstance().findPassword(userPhone,pwdN,sms).enqueue(new Callback<ApiResponse>() {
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
                } else if (response.body().resultCode != 0 && response.body().resultCode != 11) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return response.body().message+"";
                        }
                    });
                } else {
                    // Here resultCode is 0 or 11; SetNewPwdActivity treats 0 as success and 11 as
                    // a reason to return to ForgetPwdActivity.
                    postValue(response.body());
                }
            }
        });
    }

    /**
     * Requests the permission list without arguments and uses the same three-way result handling
     * as the login calls.
     */
    public void permissionList(){
        LoginService.getInstance().permissionList().enqueue(new Callback<PermissionListResponse>() {
            @Override
            public void onFailure(Call<PermissionListResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<PermissionListResponse> call, Response<PermissionListResponse> response) {

                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                } else if (response.body().resultCode != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return response.body().message+"";
                        }
                    });
                } else {
                    // The PermissionListResponse itself is posted, so observers of this LiveData
                    // can get it as well as login and password results.
                    postValue(response.body());
                }
            }
        });

    }
}
