/*
 * Holds one LoginRecordLiveData per view model, created on the first getLoginRecordLiveData call,
 * so every later caller observes that same instance.
 */
package com.zennolor.panasonicworkorder.my.model;

import androidx.lifecycle.ViewModel;

import com.zennolor.panasonicworkorder.my.livedata.LoginRecordLiveData;

public class LoginRecordViewModel extends ViewModel {

    private LoginRecordLiveData loginRecordLiveData;

    public LoginRecordLiveData getLoginRecordLiveData() {
        if (loginRecordLiveData == null) {
            loginRecordLiveData = new LoginRecordLiveData();
        }
        return loginRecordLiveData;
    }

}
