/*
 * Reloads the media menu through the fragment's view model, but drops clicks that come too soon
 * after the last accepted one.
 */
package com.pellavia.www.company.fzzx.media.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

/**
 * 在限定间隔内只响应一次点击
 */
class ThrottledClickListener(
    private val view: View,
    private val interval: Long = 800L,
    private val fragment: MediaFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Checkable views bypass the limit. With an 800 ms interval and a click accepted at 1000,
        // a click at 1500 is dropped and one at 1900 runs.
        if ((currentTime - view.lastClickTime) > interval || view is Checkable) {
            view.lastClickTime = currentTime
            fragment.mMediaModel.getMediaMenu()
        }
    }
}
