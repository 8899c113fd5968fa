// Stand-in for Stetho's Stetho: the Chrome DevTools debug bridge is not available here, so
// initialising it does nothing.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
