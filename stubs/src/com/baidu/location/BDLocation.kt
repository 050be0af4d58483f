// Stand-in for the Baidu location SDK's result (SDK not served by Maven).
package com.baidu.location

open class BDLocation {
    var latitude = 0.0
    var longitude = 0.0
    var addrStr: String? = null
    var city: String? = null
    var locType = 0

    companion object {
        const val TypeGpsLocation = 61
        const val TypeNetWorkLocation = 161
        const val TypeServerError = 167
    }
}

abstract class BDAbstractLocationListener {
    abstract fun onReceiveLocation(location: BDLocation?)
}

class LocationClientOption {
    var isOpenGps = false
    /**
     * Ignored here; the Baidu SDK converts results to this coordinate system.
     */
    var coorType: String? = null
    var scanSpan = 0
    internal var isNeedAddress = false

    fun setIsNeedAddress(needAddress: Boolean) {
        isNeedAddress = needAddress
    }
}
