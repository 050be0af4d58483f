/*
 * Handles a failed platform authorization by first calling dismissLoading on the fragment and then
 * toasting the error's message.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.utils.Platform
import unnamed.ToastUtils
import unnamed.dismissLoading

class AuthLoginErrorHandler(private val fragment: MineFragment) : (Platform, Throwable?) -> Unit {
    override fun invoke(platform: Platform, error: Throwable?) {
        fragment.dismissLoading()
        // A null error, or an error with a null message, falls back to the fixed text.
        ToastUtils.toast(error?.message ?: "授权失败")
    }
}
