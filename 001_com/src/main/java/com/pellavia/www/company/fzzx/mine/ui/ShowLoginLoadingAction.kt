/*
 * Callback that shows the LoginActivity loading indicator with the login_loading string.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.www.company.fzzx.mine.R
import unnamed.showLoading

class ShowLoginLoadingAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading(R.string.login_loading)
    }
}
