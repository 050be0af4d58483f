/*
 * Failure callback that hides the LoginActivity loading indicator and then toasts the error.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.utils.Platform
import unnamed.dismissLoading
import unnamed.toast

class AuthErrorAction(private val activity: LoginActivity) : (Platform, Throwable?) -> Unit {
    override fun invoke(platform: Platform, error: Throwable?) {
        activity.dismissLoading()
        // A fixed fallback text is shown when the error or its message is null.
        toast(error?.message ?: "授权失败")
    }
}
