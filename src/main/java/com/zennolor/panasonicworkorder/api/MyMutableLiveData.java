package com.zennolor.panasonicworkorder.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.panasonicworkorder.model.ErrorModel;

/**
 * LiveData that never posts null. A null value is replaced with an ErrorModel whose toast asks the
 * user to retry, so observers always get a non-null value. Every posted value is delivered, in
 * order, on the main thread.
 */
public class MyMutableLiveData extends MutableLiveData {
    @Override
    public void postValue(Object value) {
        if (value == null) {
            value = new ErrorModel() {
                @Override
                public String getToast() {
                    return "服务器出错，请重试";
                }
            };
        }
        final Object posted = value;
        new Handler(Looper.getMainLooper()).post(() -> setValue(posted));
    }
}
