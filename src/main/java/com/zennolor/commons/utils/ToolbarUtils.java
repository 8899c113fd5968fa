package com.zennolor.commons.utils;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zennolor.commons.R;

/**
 * For screens whose layout holds a Toolbar (id toolbar) with its own centred title TextView
 * (id toolbar_title); call after setContentView.
 */
public class ToolbarUtils {

    /**
     * Makes the layout's toolbar the action bar and hides the action bar's own left-aligned title,
     * so only the centred one shows.
     */
    public static Toolbar getCenterToolbar(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The activity's theme must have no window action bar, or AppCompat throws here.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        return toolbar;
    }

    public static TextView getCenterToolbarTitle(AppCompatActivity activity) {
        // Null when the layout has no view with id toolbar_title.
        return activity.findViewById(R.id.toolbar_title);
    }
}
