/*
 * Single no-argument callback, onMapLoaded, for map load notification.
 */
package com.jalvinor.map;

public interface MapLoadedListener {
    void onMapLoaded();
}
