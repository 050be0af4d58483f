/*
 * Runs a third-party sign-in. It maps Platform to the share SDK's media kind and asks UMShareAPI
 * for that user's info. Completion calls onDismiss and then onSuccess. Cancel calls only
 * onDismiss, and an error calls only onError.
 */
package com.pellavia.comm.utils

import android.app.Activity
import com.pellavia.comm.entity.AuthLoginEntity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Third-party sign-in: [onDismiss] when the platform's page is left (signed in or cancelled), then
 * [onSuccess] with the platform user, or [onError].
 */
class AuthProxy(private val activity: Activity) {

    fun login(
        platform: Platform,
        onDismiss: (Platform) -> Unit,
        onError: (Platform, Throwable?) -> Unit,
        onSuccess: (Platform, AuthLoginEntity) -> Unit,
    ) {
        val media = when (platform) {
            Platform.WECHAT -> SHARE_MEDIA.WEIXIN
            Platform.QQ -> SHARE_MEDIA.QQ
            Platform.SINA -> SHARE_MEDIA.SINA
            Platform.DINGTALK -> SHARE_MEDIA.DINGTALK
        }
        // Kept because the listener's own platform parameter shadows the outer one.
        val target = platform
        UMShareAPI.get(activity).getPlatformInfo(activity, media, object : UMAuthListener {
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                onDismiss(target)
                // The entity gets the SDK enum name (WEIXIN for WECHAT), not the Platform name. A
                // missing uid becomes an empty string.
                onSuccess(target, AuthLoginEntity(platform.name, data["uid"] ?: "", data["name"], data["iconurl"]))
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) = onError(target, t)

            override fun onCancel(platform: SHARE_MEDIA, action: Int) = onDismiss(target)
        })
    }
}
