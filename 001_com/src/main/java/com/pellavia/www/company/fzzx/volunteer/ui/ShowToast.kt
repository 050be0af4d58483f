/*
 * Has the same signature as ShowErrorCodeToast, but the error code is ignored and only msg is
 * shown.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import unnamed.toast

/**
 * Desc  提示错误信息
 *
 */
object ShowToast : (String, Int) -> Unit {
    override fun invoke(msg: String, errorCode: Int) {
        toast(msg)
    }
}
