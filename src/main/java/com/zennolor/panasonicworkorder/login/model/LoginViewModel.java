/*
 * Holds the login screen's two LiveData streams, one for login and one for sending an SMS, and
 * creates each one the first time it is asked for.
 */
package com.zennolor.panasonicworkorder.login.model;

import androidx.lifecycle.ViewModel;

import com.zennolor.panasonicworkorder.login.livedata.LoginLiveData;
import com.zennolor.panasonicworkorder.login.livedata.SendSmsLiveData;

public class LoginViewModel extends ViewModel {

    private LoginLiveData loginLiveData;
    private SendSmsLiveData sendSmsLiveData;

    /**
     * The login LiveData is created on the first call; later calls return that same instance, so
     * every caller shares it.
     */
    public LoginLiveData getLoginLiveData() {
        if (loginLiveData == null) {
            loginLiveData = new LoginLiveData();
        }
        return loginLiveData;
    }

    public SendSmsLiveData getSendSmsLiveData() {
        if (sendSmsLiveData == null) {
            sendSmsLiveData = new SendSmsLiveData();
        }
        return sendSmsLiveData;
    }
}
