/*
 * A function value that shows one toast with the message, a newline, then the labelled error code.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import unnamed.toast

/**
 * Desc  提示错误信息及错误码
 *
 */
object ShowErrorCodeToast : (String, Int) -> Unit {
    override fun invoke(msg: String, errorCode: Int) {
        toast("$msg\n错误码：$errorCode")
    }
}
