package com.pellavia.www.company.fzzx.news.ui.view

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime

// Ignores clicks that come within the interval of the last one, except on checkable views
class ThrottledClickListener(
    private val target: View,
    private val interval: Long,
    private val block: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With interval 800, clicks at 0 and 500 ms run once; one at 900 runs again.
        if (currentTime - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = currentTime
            block()
        }
    }
}
