/*
 * Toasts the given message, then its numeric code on a new line.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import unnamed.ToastUtils

object InitDataErrorToast:(String,Int)->Unit{
    override fun invoke(msg: String, code: Int) {
        ToastUtils.toast("$msg\n错误码：$code")
    }

}
