package com.pellavia.www.company.yxrm.volunteer.ui

import unnamed.ca1

object InitDataErrorToast : (String, Int) -> Unit {
    /**
     * Message first, then the code on its own line after the label.
     */
    override fun invoke(msg: String, code: Int) = ca1.toast("$msg\n错误码：$code")
}
