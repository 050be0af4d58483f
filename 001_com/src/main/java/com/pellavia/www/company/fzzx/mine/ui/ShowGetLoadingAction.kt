/*
 * Callback that shows the LoginActivity loading indicator with the get_loading string.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.www.company.fzzx.mine.R
import unnamed.showLoading

class ShowGetLoadingAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading(R.string.get_loading)
    }
}
