/*
 * Wraps the ILoginService proxy for login, SMS code requests, password reset, login history and
 * permission lookup, through one lazily created shared instance. Login adds device details the
 * caller does not supply. The login-history call reads the user id from the stored login response.
 */
package com.zennolor.panasonicworkorder.api;

import android.os.Build;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.commons.utils.CommonUtils;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.api.request.LoginRequestModel;
import com.zennolor.panasonicworkorder.api.response.LoginRecordResponse;
import com.zennolor.panasonicworkorder.api.response.PermissionListResponse;
import com.zennolor.panasonicworkorder.api.response.SendSmsResponseModel;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;

import retrofit2.Call;

public class LoginService extends ApiServiceBase<ILoginService> {

    private static LoginService loginService;

    public static LoginService getInstance() {
        if (loginService == null) {
            synchronized (LoginService.class) {
                if (loginService == null) {
                    loginService = new LoginService();
                }
            }
        }
        return loginService;
    }

    public Call<UserInfoResponse> login(LoginRequestModel requestModel) {
        // Besides the username and password, login sends the application's device id, the device
        // model from Build.MODEL, the fixed string "0" and the app version read by CommonUtils.
        return getApiService().login(requestModel.username, requestModel.password, MyApplication.getInstanceApplication().getDeviceId_2(), Build.MODEL, "0", CommonUtils.getVersion(MyApplication.getInstanceApplication()));
    }

    // 获取验证码
    public Call<SendSmsResponseModel> sendSms(String phone, String imageCode, int messageType) {
        // Passes imageCode and messageType straight through to the server without checking them.
        return getApiService().sendMessage(phone, imageCode, messageType);
    }

    // 找回密码
    public Call<ApiResponse> findPassword(String sjhm, String newpassword, String yanzhengma) {
        return getApiService().findPassword(sjhm, newpassword, yanzhengma);
    }

    public Call<LoginRecordResponse> userLoginLogList() {
        // Needs a login response already stored in SingleInstanceModel. The user id is read when
        // this Call is built, not when it later runs, so the request carries whatever id was
        // stored at that moment.
        return getApiService().userLoginLogList(SingleInstanceModel.getInstance().getLoginResponseModel().getData().getUserId());
    }

    public Call<PermissionListResponse> permissionList() {
        return getApiService().permissionList();
    }
}
