/*
 * Toasts the given message and leaves the Int code argument unused.
 */
package com.pellavia.www.company.fzzx.mine.ui

import unnamed.toast

object ToastMessageAction : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        toast(msg)
    }
}
