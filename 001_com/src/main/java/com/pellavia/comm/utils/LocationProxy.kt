/*
 * Sets up a Baidu LocationClient with GPS and address lookup. Its listener stops the client on the
 * first callback, so each start yields one result. start posts a before state. Then either the fix
 * or an error state lands in the shared StateLiveData.
 */
package com.pellavia.comm.utils

import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.pellavia.comm.Constants
import com.pellavia.comm.base.StateLiveData
import unnamed.LocationHelper

/**
 * One location fix into [liveData] (also kept by LocationHelper), after a before state; no fix is an error state.
 */
class LocationProxy(activity: FragmentActivity, private val liveData: StateLiveData<BDLocation>) {
    private val client = LocationClient(activity.applicationContext).apply {
        locOption = LocationClientOption().apply {
            isOpenGps = true
            setIsNeedAddress(true)
        }
        registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Stopping first keeps further fixes from arriving.
                stop()
                if (location == null || location.locType == BDLocation.TypeServerError) {
                    // A null location reports code -1, and a server error reports its locType.
                    liveData.setError(Constants.ERROR, "定位失败", location?.locType ?: -1)
                } else {
                    LocationHelper.setLocation(location)
                    liveData.value = location
                }
            }
        })
    }

    fun start() {
        liveData.setBefore(Constants.BEFORE)
        client.start()
    }
}
