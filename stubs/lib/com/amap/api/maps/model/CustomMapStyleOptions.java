// Stand-in for AMap's CustomMapStyleOptions: style data for the map. The stand-in draws plain
// shapes and has no styles to apply, so it only keeps the data.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private byte[] styleData;

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        this.styleData = styleData;
        return this;
    }
}
