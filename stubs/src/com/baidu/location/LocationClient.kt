// Stand-in for the Baidu location SDK's client (SDK not served by Maven): last known location from Android's LocationManager.
package com.baidu.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class LocationClient(context: Context) {

    private val context = context.applicationContext ?: context
    private val listeners = mutableListOf<BDAbstractLocationListener>()
    private val handler = Handler(Looper.getMainLooper())

    var locOption: LocationClientOption? = null
    var isStarted = false
        private set

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun unRegisterLocationListener(listener: BDAbstractLocationListener) {
        listeners.remove(listener)
    }

    /** Reads the last known GPS (else network) location once and delivers it on the main thread. */
    fun start() {
        isStarted = true
        // locate() runs on the calling thread, geocoder included, and scanSpan is never read,
        // while the Baidu SDK locates in the background and repeats every scanSpan milliseconds of
        // 1000 or more.
        val result = locate()
        handler.post { listeners.toList().forEach { it.onReceiveLocation(result) } }
    }

    fun stop() {
        isStarted = false
        handler.removeCallbacksAndMessages(null)
    }

    private fun locate(): BDLocation {
        val result = BDLocation()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val gps = lastKnown(manager, LocationManager.GPS_PROVIDER)
        val location = gps ?: lastKnown(manager, LocationManager.NETWORK_PROVIDER)
        if (location == null) {
            result.locType = BDLocation.TypeServerError
            return result
        }
        result.latitude = location.latitude
        result.longitude = location.longitude
        result.locType = if (gps != null) BDLocation.TypeGpsLocation else BDLocation.TypeNetWorkLocation
        if (locOption?.isNeedAddress == true) {
            try {
                @Suppress("DEPRECATION")
                val address = Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                result.addrStr = address?.getAddressLine(0)
                result.city = address?.locality
            } catch (e: Throwable) {
                // No geocoder answer: the address stays null.
            }
        }
        return result
    }

    private fun lastKnown(manager: LocationManager?, provider: String): Location? = try {
        manager?.getLastKnownLocation(provider)
    } catch (e: SecurityException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}
