/*
 * Shows the given message as a toast, with its error code on the line below.
 */
package com.pellavia.www.company.yxrm.volunteer.ui

import unnamed.ToastUtils

object InitDataErrorToast : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) = ToastUtils.toast("$msg\n错误码：$code")
}
