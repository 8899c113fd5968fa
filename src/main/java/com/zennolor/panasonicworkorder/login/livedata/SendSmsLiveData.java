/*
 * Requests an SMS code for a phone number, passing the image code and message type straight to
 * LoginService.sendSms. The result goes to observers through postValue: the SendSmsResponseModel
 * on result code 0, otherwise an ErrorModel whose toast explains the failure.
 */
package com.zennolor.panasonicworkorder.login.livedata;

import com.zennolor.panasonicworkorder.api.LoginService;
import com.zennolor.panasonicworkorder.api.MyMutableLiveData;
import com.zennolor.panasonicworkorder.api.response.SendSmsResponseModel;
import com.zennolor.panasonicworkorder.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendSmsLiveData extends MyMutableLiveData {

    public void sendSms(String phone,String imageCode,int messageType){
        LoginService.getInstance().sendSms(phone, imageCode, messageType).enqueue(new Callback<SendSmsResponseModel>() {
            @Override
            public void onFailure(Call<SendSmsResponseModel> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }
            @Override
            public void onResponse(Call<SendSmsResponseModel> call, Response<SendSmsResponseModel> response) {
                // A missing body here is shown as a verification-code error rather than "500" as
                // in LoginLiveData.
                if (response.body() == null) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "验证码错误";
                        }
                    });
                } else if (response.body().getResultCode() != 0) {
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return response.body().getMessage();
                        }
                    });
                } else {
                    postValue(response.body());
                }
            }
        });
    }
}
