/*
 * Callback that toasts the message and ignores the Int code.
 */
package com.pellavia.www.company.fzzx.mine.ui

import unnamed.toast

object ToastLoginMessageAction : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        toast(msg)
    }
}
