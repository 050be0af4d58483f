/*
 * Re-requests the activity's TV list on click, dropping clicks that arrive within the interval of
 * the last accepted one.
 */
package com.pellavia.www.company.fzzx.media.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

internal class DebounceClickListener(private val target: View,
                                     private val interval: Long,
                                     private val activity: MediaTvActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Example: with an interval of 800, a last accepted click at 1000 and a new click at 1700,
        // the gap is 700, so the click is ignored; Checkable targets always pass.
        if (currentTime - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = currentTime
            activity.apply {
                mMediaModel.getMediaTvList(type, channelId)
            }
        }
    }

}
