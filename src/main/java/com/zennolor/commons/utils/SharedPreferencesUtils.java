/*
 * Stores and reads single values in the private preferences file share_data, choosing the typed
 * accessor from the runtime class of the value or of the default. Each getInstance call wraps a
 * new object around the application context, and every write is committed at once.
 */
package com.zennolor.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按默认值的类型存取 SharedPreferences
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";
    private final SharedPreferences mSharedPreferences;

    private SharedPreferencesUtils(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Takes the application context, so the returned object never holds on to an activity.
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context.getApplicationContext());
    }

    /**
     * Boolean, Integer, Long and Float keep their type; anything else is stored as its
     * String.valueOf text, so a null value becomes the string "null".
     */
    public void setParam(String key, Object object) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // commit writes on the calling thread and returns only after the write has finished.
        editor.commit();
    }

    /**
     * The default must be a Boolean, Integer, Long, Float, String or null, and its class picks the
     * getter; a null default reads the key as a string.
     */
    public Object getParam(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mSharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mSharedPreferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mSharedPreferences.getFloat(key, (Float) defaultObject);
        }
        return mSharedPreferences.getString(key, (String) defaultObject);
    }
}
