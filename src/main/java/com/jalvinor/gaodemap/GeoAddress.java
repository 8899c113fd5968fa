/*
 * Carries the name and city of a reverse-geocoded place to a ReverseGeocoder listener through the
 * AddressInfo getters.
 */
package com.jalvinor.gaodemap;

import com.jalvinor.map.GeoPoint;
import com.jalvinor.map.ReverseGeocoder;

public class GeoAddress implements ReverseGeocoder.AddressInfo {
    private String city;
    private String name;

    public GeoAddress(String address, GeoPoint point, String city, String desc) {
        this.name = address;
        this.city = city;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getName() {
        return name;
    }
}
