/*
 * Debounced submit handler that first hides the soft keyboard. Only when the activity's
 * noticeAnim() returns true does it clear the platform and start a phone login with the texts of
 * bind.h and bind.i.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.KeyboardUtils
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.mine.databinding.ActLoginBinding

class LoginSubmitListener(
    @JvmField val view: View,
    private val minClickInterval: Long,
    private val activity: LoginActivity,
    private val bind: ActLoginBinding
) : View.OnClickListener {

    /**
     * The view parameter is ignored, and the debounce always uses the view given to the
     * constructor.
     */
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within the interval, except on checkable views
        val hasEffect =
            now - this.view.getLastClickTime() > this.minClickInterval || this.view is Checkable
        if (!hasEffect) {
            return
        }
        this.view.setLastClickTime(now)

        KeyboardUtils.hideSoftInput(activity)
        if (activity.noticeAnim()) {
            // The platform is cleared before phoneLogin, so this login runs with no platform set.
            activity.platform = null
            activity.mModel.phoneLogin(bind.h.text.toString(), bind.i.text.toString())
        }
    }
}
