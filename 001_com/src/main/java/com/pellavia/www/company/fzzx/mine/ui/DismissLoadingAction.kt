package com.pellavia.www.company.fzzx.mine.ui

import unnamed.dismissLoading

/**
 * Zero-argument callback that dismisses the activity's loading indicator.
 */
class DismissLoadingAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
    }
}
