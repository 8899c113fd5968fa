/*
 * Process-wide holder for the logged-in user's info. It caches the info in memory and mirrors it
 * as JSON in shared preferences under the key loginResponseModel, so it can be restored after the
 * process restarts.
 */
package com.zennolor.panasonicworkorder.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennolor.commons.utils.SharedPreferencesUtils;
import com.zennolor.panasonicworkorder.MyApplication;
import com.zennolor.panasonicworkorder.api.response.UserInfoResponse;

public class SingleInstanceModel {

    /**
     * volatile makes a fully built instance visible to other threads once it is assigned in
     * getInstance.
     */
    private static volatile SingleInstanceModel mInstance;

    private UserInfoResponse loginResponseModel;

    private Gson mGson;

    private SingleInstanceModel() {
        mGson = new Gson();
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads from each creating one.
     */
    public static SingleInstanceModel getInstance() {
        if (mInstance == null) {
            synchronized (SingleInstanceModel.class) {
                if (mInstance == null) {
                    mInstance = new SingleInstanceModel();
                }
            }
        }
        return mInstance;
    }

    /**
     * Lazily fills the cache by parsing the stored JSON. While the field stays null, each call
     * reads preferences again.
     */
    public UserInfoResponse getLoginResponseModel() {
        if (loginResponseModel == null) {
            String loginStr = (String) SharedPreferencesUtils.getInstance(MyApplication.getInstanceApplication()).getParam("loginResponseModel", "");
            loginResponseModel = mGson.fromJson(loginStr, new TypeToken<UserInfoResponse>() {
            }.getType());
        }
        return loginResponseModel;
    }

    /**
     * Writes the JSON to preferences first, then updates the in-memory copy, so the next read
     * needs no parsing.
     */
    public void setLoginResponseModel(UserInfoResponse loginResponseModel) {
        SharedPreferencesUtils.getInstance(MyApplication.getInstanceApplication()).setParam("loginResponseModel", mGson.toJson(loginResponseModel));
        this.loginResponseModel = loginResponseModel;
    }

}
