/*
 * Debounced handler that checks the input before asking the activity's mModel to send a code. The
 * bind.h text must be non-empty. When the config's is_image_code is true, the bind.f text must be
 * non-empty too. Otherwise a toast is shown and no request is made.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActLoginBinding
import unnamed.AppConfig
import unnamed.isNullorEmpty
import unnamed.toast

class SendCodeClickListener(
    @JvmField val view: View,
    private val minClickInterval: Long,
    private val bind: ActLoginBinding,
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
        this.view.setLastClickTime(now)

        when {
            bind.h.text.toString().isNullorEmpty() ->
                toast(R.string.login_account_hint)
            // is_image_code is compared with true, so a null flag counts as false and skips this
            // check.
            AppConfig.instance.config.is_image_code == true && bind.f.text.toString().isNullorEmpty() ->
                toast(R.string.image_code_hint)
            else -> activity.mModel.getCode(
                activity.binding.h.text.toString(),
                if (AppConfig.instance.config.is_image_code == true) bind.f.text.toString() else null
            )
        }
    }
}
