/*
 * Error callback that toasts the error string and ignores the Int position argument.
 */
package com.pellavia.www.company.fzzx.mine.ui

import unnamed.ToastUtils

class ToastFromLoginError : (String, Int) -> Unit {
    override fun invoke(error: String, position: Int) =
        ToastUtils.toast(error)
}
