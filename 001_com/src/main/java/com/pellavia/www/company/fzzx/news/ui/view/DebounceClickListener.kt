package com.pellavia.www.company.fzzx.news.ui.view

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.utils.PermissionType
import unnamed.PermissionRequest
import unnamed.ToastUtils

/**
 * Ignores clicks within [interval] ms of the previous one. Starts locating when no city
 * is known yet, otherwise switches to the listed city matching the current one.
 */
class DebounceClickListener(private val target: View, private val interval: Long, private val activity: LocationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Checkable targets skip the interval check, so every click on them is handled.
        if (currentTimeMillis - target.lastClickTime > interval
            || target is Checkable
        ) {
            // The time is stored only for accepted clicks. Rapid repeats therefore do not extend
            // the quiet window.
            target.lastClickTime = currentTimeMillis
            if (TextUtils.isEmpty(activity.mModel.nowCityName)) {
                PermissionRequest(activity, PermissionType.LOCATION).launch {
                    activity.mLocationProxy.start()
                }
            } else {
                // The first item whose channelName is a substring of the current name wins. An
                // item with a null or empty channelName matches no name.
                val matchingCity = activity.mAdapter.data.firstOrNull { column ->
                    !column.channelName.isNullOrEmpty() && activity.mModel.nowCityName.contains(column.channelName!!)
                }
                if (null != matchingCity) {
                    activity.mModel.switchCity(activity.modelId, matchingCity)
                } else {
                    ToastUtils.toast("城市列表里没有 " + activity.mModel.nowCityName)
                }
            }
        }
    }
}
