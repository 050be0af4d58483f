// Stand-in for the Umeng sign-in SDK (a sign-in service, not served by Maven): every platform signs in at once with a user id computed from the app and the platform.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.umeng.socialize.bean.SHARE_MEDIA

interface UMAuthListener {
    fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>)

    fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable)

    fun onCancel(platform: SHARE_MEDIA, action: Int)
}

class UMShareAPI private constructor(private val context: Context) {

    fun getPlatformInfo(activity: Activity, platform: SHARE_MEDIA, listener: UMAuthListener) {
        val uid = "%08x".format((context.packageName + platform.name).hashCode())
        val data = mapOf("uid" to uid, "name" to "${platform.name.lowercase()}_$uid", "iconurl" to "")
        Handler(Looper.getMainLooper()).post { listener.onComplete(platform, ACTION_INFO, data) }
    }

    companion object {
        const val ACTION_INFO = 2

        fun get(context: Context) = UMShareAPI(context.applicationContext)
    }
}
