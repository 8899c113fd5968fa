/*
 * Lists the three front light settings. put and readPref store and read one of them under the
 * "preferences_front_light_mode" key of the app's default shared preferences, and readPref falls
 * back to AUTO when nothing is stored.
 */
package com.king.zxing.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Enumerates settings of the preference controlling the front light.
 */
public enum FrontLightMode {

    /**
     * Always on.
     */
    ON,
    AUTO,
    /**
     * Always off.
     */
    OFF;

    private static FrontLightMode parse(String modeString) {
        // Null maps to AUTO, and any other text must match a constant name exactly, because
        // valueOf throws IllegalArgumentException otherwise.
        return modeString == null ? AUTO : valueOf(modeString);
    }

    public static void put(Context context, FrontLightMode mode) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("preferences_front_light_mode", mode.toString()).commit();
    }

    public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
        return parse(sharedPrefs.getString("preferences_front_light_mode", AUTO.toString()));
    }
}
