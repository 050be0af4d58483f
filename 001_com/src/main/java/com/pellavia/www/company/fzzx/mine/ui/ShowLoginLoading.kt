/*
 * No-argument callback that calls showLoading on the fragment with the R.string.login_loading text
 * resource.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.www.company.fzzx.mine.R
import unnamed.showLoading

class ShowLoginLoading(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() = fragment.showLoading(R.string.login_loading)
}
