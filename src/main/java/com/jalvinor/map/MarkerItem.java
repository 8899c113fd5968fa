package com.jalvinor.map;

/**
 * A marker placed on a map by MapProvider.addMarker.
 */
public interface MarkerItem {
}
