package com.zennolor.commons.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zennolor.commons.ApplicationBase;

/**
 * Short toasts shown with the application context, so they can be raised from anywhere.
 */
public class ToastUtil {

    /**
     * Only ever touched on the main thread, because show hops there before using it.
     */
    private static Toast sToast;

    /**
     * A new message replaces the one still on screen instead of queueing behind it.
     */
    public static void show(final String msg) {
        // LiveData callbacks run on OkHttp's thread; a toast needs the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The reposted call runs on the main thread, so it passes this check.
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        // The static field holds the application context, never an activity.
        sToast = Toast.makeText(ApplicationBase.getInstanceApplication(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
