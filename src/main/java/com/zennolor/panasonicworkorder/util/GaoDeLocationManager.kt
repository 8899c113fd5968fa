/*
 * Runs one-shot location requests through the locationProvider of an AmapMapView, behind a lazily
 * created single instance. init must run before start, because locationService is lateinit. start
 * stores the caller's listener and starts the provider. The first location received is passed to
 * that listener.
 */
package com.zennolor.panasonicworkorder.util

import android.content.Context
import com.zennolor.panasonicworkorder.R
import com.jalvinor.gaodemap.AmapMapView
import com.jalvinor.map.LocationProvider

class GaoDeLocationManager private constructor() : LocationProvider.LocationListener {
    private lateinit var locationService: LocationProvider
    private var mCustomListener: LocationProvider.LocationListener? = null

    companion object {
        val instance by lazy {
            GaoDeLocationManager()
        }
    }

    fun init(context: Context) {
        locationService =
            AmapMapView(
                context.applicationContext,
                context.resources.getDimension(R.dimen.dp_100).toInt(),
                R.mipmap.location
            ).locationProvider
        locationService.registerLocationListener(this)
    }

    override fun onReceiveLocation(mapListener: LocationProvider.MapListener?) {
        mCustomListener?.onReceiveLocation(mapListener)
        // Unregistering and stopping here means each start delivers a single location, so a caller
        // must call start again to get another.
        locationService.unregisterLocationListener(this)
        locationService.stop()
    }

    /**
     * 开始定位
     */
    fun start(listener: LocationProvider.LocationListener) {
        mCustomListener = listener
        locationService.registerLocationListener(this)
        locationService.start()
    }
}
