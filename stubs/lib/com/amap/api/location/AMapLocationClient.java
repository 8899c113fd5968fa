// Stand-in for AMap's AMapLocationClient: takes the location from Android's LocationManager (GPS
// and network providers, newest last-known fix first, then each update) and reports it on the main
// thread. Without an enabled provider or the permission it reports error code 12; without a fix
// within 30 s, error code 13. Coordinates are passed on as Android gives them.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;

/**
 * Relays the fixes of Android's GPS and network providers, where AMap's client uses its own
 * positioning service; addresses come from a local place table, not from AMap's online reverse
 * geocoding, and updates always come every 2 s.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final long INTERVAL = 2000;
    private static final long TIMEOUT = 30000;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> deliver(new AMapLocation(LocationManager.GPS_PROVIDER, 13));
    private final LocationListener updates = location -> {
        handler.removeCallbacks(timeout);
        deliver(located(location));
    };
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        Location best = null;
        boolean enabled = false;
        try {
            for (String provider : PROVIDERS) {
                if (!locationManager.isProviderEnabled(provider))
                    continue;
                enabled = true;
                locationManager.requestLocationUpdates(provider, INTERVAL, 0, updates, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime()))
                    best = last;
            }
        } catch (SecurityException e) {
            enabled = false;
        }
        if (!enabled) {
            report(new AMapLocation(LocationManager.GPS_PROVIDER, 12));
        } else if (best != null) {
            report(located(best));
        } else {
            handler.postDelayed(timeout, TIMEOUT);
        }
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(updates);
    }

    private AMapLocation located(Location location) {
        AMapLocation aMapLocation = new AMapLocation(location);
        if (option.isNeedAddress()) {
            LocalPlaces.Place place = LocalPlaces.nearest(location.getLatitude(), location.getLongitude(), LocalPlaces.ADDRESS_RANGE);
            if (place != null) {
                // Any matched place is given China as its country, where AMap reports the country
                // the fix lies in.
                aMapLocation.country = "中国";
                aMapLocation.province = place.province;
                aMapLocation.city = place.city;
                aMapLocation.district = place.district;
                aMapLocation.cityCode = place.cityCode;
                aMapLocation.adCode = place.adCode;
                aMapLocation.address = place.formatAddress();
            }
        }
        return aMapLocation;
    }

    private void report(AMapLocation location) {
        handler.post(() -> deliver(location));
    }

    private void deliver(AMapLocation location) {
        if (listener != null)
            listener.onLocationChanged(location);
    }
}
