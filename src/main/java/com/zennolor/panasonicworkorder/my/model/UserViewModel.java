/*
 * Lazily creates one UserLiveData on the first getUserLiveData call and hands that same instance
 * to every later caller.
 */
package com.zennolor.panasonicworkorder.my.model;

import androidx.lifecycle.ViewModel;

import com.zennolor.panasonicworkorder.my.livedata.UserLiveData;

public class UserViewModel extends ViewModel {

    private UserLiveData userLiveData;

    public UserLiveData getUserLiveData() {
        if (userLiveData == null) {
            userLiveData = new UserLiveData();
        }
        return userLiveData;
    }

}
