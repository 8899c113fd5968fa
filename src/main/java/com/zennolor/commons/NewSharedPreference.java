/*
 * Typed reads and writes on one private SharedPreferences file, named by the package name followed
 * by this class's full name, so all subclasses in an app share that file. Each read opens the file
 * and returns the given default when the key is missing. Each write opens an editor, sets one key
 * and commits synchronously, so the call blocks until the value is saved. clear removes every key
 * in the file.
 */
package com.zennolor.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference的封装
 */

public class NewSharedPreference {

    private String getSpName(Context context) {
        // The two parts join with no separator; for example, package "com.example.app" gives
        // "com.example.appcom.zennolor.commons.NewSharedPreference".
        return context.getPackageName() + NewSharedPreference.class.getName();
    }

    public void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    protected boolean getBoolean(Context context, String key, boolean defValue) {
        // Reading a key that was stored with another type throws ClassCastException rather than
        // returning the default.
        return context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    protected float getFloat(Context context, String key, float defValue) {
        return context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    protected int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).getInt(key, defValue);
    }

    protected long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).getLong(key, defValue);
    }

    protected String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).getString(key, defValue);
    }

    protected void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    protected void putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    protected void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    protected void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    protected void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE).edit();
        // SharedPreferences.Editor treats a null value as remove, so putString with null deletes
        // the key.
        editor.putString(key, value);
        editor.commit();
    }
}
