/*
 * Wraps an AMapLocationClient set for high-accuracy transport positioning with addresses, and
 * passes each fix on to the registered LocationListeners. start begins updates. Each callback
 * turns a successful AMapLocation into a GeoPoint wrapped in a MapSourceHolder. stop halts the
 * client and drops every listener, so listeners must register again before the next start.
 */
package com.jalvinor.gaodemap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalvinor.map.GeoPoint;
import com.jalvinor.map.LocationProvider;

import java.util.ArrayList;
import java.util.List;

public class LocationService implements LocationProvider, AMapLocationListener {
    public AMapLocationClient locationClient = null;
    /**
     * Listeners are kept in registration order; registering the same listener twice is ignored.
     */
    private List<LocationListener> listeners = new ArrayList<>();

    public LocationService(Context context) {
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
    }

    @Override
    public void registerLocationListener(LocationListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }


    @Override
    public void unregisterLocationListener(LocationListener listener) {
        listeners.remove(listener);

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix with a non-zero error code reaches the listeners as a null location.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Listeners are copied to an array first, so a listener that registers or unregisters
            // during its callback does not disturb the loop.
            int size = listeners.size();
            LocationProvider.LocationListener[] array = new LocationProvider.LocationListener[size];
            listeners.toArray(array);
            // One GeoPoint is shared by every listener, each in its own MapSourceHolder with the
            // location type; if a listener changes the point, later listeners see the change.
            GeoPoint gpoint = new GeoPoint(0, 0, aMapLocation.getCity(), aMapLocation.getBearing(), aMapLocation.getTime());
            gpoint.setLatitude(aMapLocation.getLatitude());
            gpoint.setLongitude(aMapLocation.getLongitude());
            gpoint.setAddress(aMapLocation.getAddress());
            gpoint.setDistrict(aMapLocation.getDistrict());
            gpoint.setCityCode(aMapLocation.getCityCode());
            gpoint.setAdCode(aMapLocation.getAdCode());
            gpoint.setProvince(aMapLocation.getProvince());
            gpoint.setCountry(aMapLocation.getCountry());
            gpoint.setSpeed(aMapLocation.getSpeed());
            for (int i = 0; i < size; i++) {
                array[i].onReceiveLocation(new MapSourceHolder(gpoint, aMapLocation.getLocationType(), ""));
            }
        } else {
            for (LocationProvider.LocationListener listener : listeners.toArray(new LocationProvider.LocationListener[0]))
                listener.onReceiveLocation(null);
        }
    }

    @Override
    public void start() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    public void stop() {
        // Also clears the listeners, unlike start, which adds none back.
        locationClient.stopLocation();
        listeners.clear();
    }
}
