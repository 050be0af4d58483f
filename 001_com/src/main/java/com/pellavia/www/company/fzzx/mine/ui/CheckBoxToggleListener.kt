/*
 * Debounced click handler that inverts the checked state of bind.b and passes true as the second
 * argument to setChecked.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.mine.databinding.ActLoginBinding

class CheckBoxToggleListener(
    @JvmField val view: View,
    private val minClickInterval: Long,
    private val bind: ActLoginBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within the interval, except on checkable views
        val hasEffect =
            now - this.view.getLastClickTime() > this.minClickInterval || this.view is Checkable
        // A Checkable view passes every time, so clicks on it are never dropped by the interval.
        if (!hasEffect) {
            return
        }
        this.view.setLastClickTime(now)

        // The new state comes from isChecked at click time, so two accepted clicks restore the
        // starting state.
        bind.b.setChecked(!bind.b.isChecked, true)
    }
}
