/*
 * Called with a message and code, passes only the message to ToastUtils.toast.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import unnamed.ToastUtils

class ShowToastAction : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        ToastUtils.toast(msg)
    }
}
