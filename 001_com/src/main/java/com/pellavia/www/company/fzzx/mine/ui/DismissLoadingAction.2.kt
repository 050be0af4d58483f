package com.pellavia.www.company.fzzx.mine.ui

import unnamed.dismissLoading

/**
 * Hides the fragment's loading indicator; takes no arguments.
 */
class DismissLoadingAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() = fragment.dismissLoading()
}
