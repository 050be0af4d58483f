package com.pellavia.www.company.fzzx.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime
import com.therouter.TheRouter

// Ignores clicks arriving within minInterval of the last one; Checkable views always pass.
class ThrottledClickListener(
    private val view: View,
    private val minInterval: Long
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Strictly greater: with minInterval 500 and the last click at 1000, a click at 1500 is
        // dropped and one at 1501 navigates.
        if (currentTimeMillis - view.lastClickTime > minInterval || view is Checkable) {
            view.lastClickTime = currentTimeMillis
            TheRouter.build("/mine/editUserInfo/needLogin").navigation()
        }
    }

}
