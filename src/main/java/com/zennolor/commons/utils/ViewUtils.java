package com.zennolor.commons.utils;

import android.view.View;

import java.lang.reflect.Field;

/**
 * View helpers that read what the framework does not expose.
 */
public class ViewUtils {

    /**
     * The click listener set on the view, read from View's listener holder by reflection; null
     * when there is none or it cannot be read.
     */
    public static View.OnClickListener getOnClickListener(View view) {
        try {
            // These are private framework fields looked up by name. A platform that renames them
            // or refuses the access ends in the catch and returns null.
            Field listenerInfoField = View.class.getDeclaredField("mListenerInfo");
            listenerInfoField.setAccessible(true);
            Object listenerInfo = listenerInfoField.get(view);
            // No listener holder means no listener of any kind has been set.
            if (listenerInfo == null) {
                return null;
            }
            Field clickField = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            clickField.setAccessible(true);
            // Null when the view has other listeners but no click listener.
            return (View.OnClickListener) clickField.get(listenerInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
