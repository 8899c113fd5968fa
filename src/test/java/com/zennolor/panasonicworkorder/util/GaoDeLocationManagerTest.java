/*
 * Checks under Robolectric that the instance from GaoDeLocationManager.Companion.getInstance()
 * answers a location request with the shadow location manager's last-known fix plus a city and
 * address, and answers null when no provider is enabled. It also checks that an AmapMapView's
 * reverse geocoder reports an address and nearby places for a point. Each request collects its
 * callback values in a list and then drains the main looper, so answers posted asynchronously are
 * counted before the assertions run.
 */
package com.zennolor.panasonicworkorder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.jalvinor.gaodemap.AmapMapView;
import com.jalvinor.map.GeoPoint;
import com.jalvinor.map.LocationProvider;
import com.jalvinor.map.ReverseGeocoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Location and reverse geocoding through the AMap stand-in. The app (MyApplication) has already
 * called GaoDeLocationManager's init.
 */
@RunWith(RobolectricTestRunner.class)
public class GaoDeLocationManagerTest {
    private final LocationManager locationManager =
            (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

    /**
     * Starts one request whose callback appends whatever it is handed, then idles the main looper
     * so posted answers arrive. The returned list lets a test check both how many answers came and
     * what they held.
     */
    private List<LocationProvider.MapListener> requestLocation() {
        List<LocationProvider.MapListener> answers = new ArrayList<>();
        GaoDeLocationManager.Companion.getInstance().start(answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    @Test
    public void locationRequestAnswersAndroidsLocation() {
        // Only the GPS provider is enabled and given a fix here; the assertions expect these exact
        // coordinates back, with a city and an address filled in.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.106414);
        fix.setLongitude(113.324520);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        List<LocationProvider.MapListener> answers = requestLocation();

        assertEquals(1, answers.size());
        GeoPoint point = answers.get(0).getLocation();
        assertEquals(23.106414, point.getLatitude(), 1e-9);
        assertEquals(113.324520, point.getLongitude(), 1e-9);
        assertEquals("广州市", point.getCity());
        assertEquals("广东省广州市海珠区赤岗街道阅江西路222号", point.getAddress());
    }

    @Test
    public void failedLocationRequestAnswersNull() {
        // With both GPS and network disabled, the request is still expected to answer exactly
        // once, and that answer is null rather than missing.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        List<LocationProvider.MapListener> answers = requestLocation();

        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void reverseGeocodingAnswersTheAddressOfAKnownPlace() {
        ReverseGeocoder geocoder = new AmapMapView(RuntimeEnvironment.getApplication(), 0, 0).getReverseGeocoder();
        List<ReverseGeocoder.AddressInfo> addresses = new ArrayList<>();
        List<GeoPoint> nearby = new ArrayList<>();
        // The listener keeps the address and every nearby place, so the checks below can read the
        // first of each.
        geocoder.setOnGetGeoCodeResultListener((addressInfo, nearbyPlaces) -> {
            addresses.add(addressInfo);
            nearby.addAll(nearbyPlaces);
        });

        geocoder.reverseGeocode(new GeoPoint(30.290851, 120.212607));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, addresses.size());
        assertEquals("杭州市", addresses.get(0).getCity());
        assertEquals("天城路1号", addresses.get(0).getName());
        // This throws IndexOutOfBoundsException instead of failing an assertion if no nearby place
        // was reported.
        assertEquals("杭州东站", nearby.get(0).getAddress());
    }
}
