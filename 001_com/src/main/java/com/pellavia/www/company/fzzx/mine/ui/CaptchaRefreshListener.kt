/*
 * Debounced click handler that calls loadURI on bind.d with the URL returned by
 * UserService.getImageCodeUrl().
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.loadURI
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.mine.databinding.ActLoginBinding
import unnamed.UserService

class CaptchaRefreshListener(
    @JvmField val view: View,
    private val minClickInterval: Long,
    private val bind: ActLoginBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within the interval, except on checkable views
        val hasEffect =
            now - this.view.getLastClickTime() > this.minClickInterval || this.view is Checkable
        // The time check is strict. With a 500 ms interval and a last click stored at 1000, a
        // click at 1500 is dropped and one at 1501 proceeds.
        if (!hasEffect) {
            return
        }
        this.view.setLastClickTime(now)

        // The URL is fetched on every accepted click, not cached.
        bind.d.loadURI(UserService.getImageCodeUrl())
    }
}
