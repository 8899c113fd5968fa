/*
 * Holds the application as a shared Context, captured on the first getInstance call; a call made
 * before ApplicationBase.onCreate stores the instance keeps a null context from then on.
 */
package com.zennolor.commons;

import android.content.Context;

public class ContextUtils {
    private static ContextUtils s_Instance;
    private Context mContext;

    private ContextUtils(Context context) {
        mContext = context;
    }

    public static ContextUtils getInstance() {
        if (s_Instance == null) {
            synchronized (ContextUtils.class) {
                s_Instance = new ContextUtils(ApplicationBase.getInstanceApplication());
            }
        }
        return s_Instance;
    }

    public Context getContext() {
        return mContext;
    }
}
