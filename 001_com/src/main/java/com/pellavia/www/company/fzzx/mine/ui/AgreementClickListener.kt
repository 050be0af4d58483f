/*
 * Debounced click handler that marks the LoginActivity as headed to the user agreement and then
 * calls its goUserAgreement.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime

class AgreementClickListener(
    @JvmField val view: View,
    private val minClickInterval: Long,
    private val activity: LoginActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within the interval, except on checkable views
        val hasEffect =
            now - this.view.getLastClickTime() > this.minClickInterval || this.view is Checkable
        if (!hasEffect) {
            return
        }
        // The time is stored only for accepted clicks, so dropped clicks don't extend the wait.
        this.view.setLastClickTime(now)

        // The flag is set before the call, so it is already true while goUserAgreement runs.
        activity.isGoUserAgreement = true
        activity.goUserAgreement()
    }
}
