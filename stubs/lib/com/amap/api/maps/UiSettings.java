// Stand-in for AMap's UiSettings. The stand-in's map has no rotate gesture, zoom buttons or logo,
// so these switches have nothing to change.
package com.amap.api.maps;

public class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
