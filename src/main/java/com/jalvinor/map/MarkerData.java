package com.jalvinor.map;

/**
 * The point a marker stands on, drawn getYOffset() screen pixels below it.
 */
public interface MarkerData {
    GeoPoint getPoint();

    /**
     * The offset is in pixels, not dp; use DensityUtils.dp2px when starting from dp.
     */
    int getYOffset();
}
