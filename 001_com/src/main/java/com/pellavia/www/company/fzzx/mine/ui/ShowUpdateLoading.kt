/*
 * No-argument callback that calls showLoading on the fragment with the R.string.update_loading
 * text resource.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.www.company.fzzx.mine.R
import unnamed.showLoading

class ShowUpdateLoading(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() = fragment.showLoading(R.string.update_loading)
}
