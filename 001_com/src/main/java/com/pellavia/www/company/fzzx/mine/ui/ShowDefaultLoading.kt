/*
 * No-argument callback that calls showLoading on the fragment without a message resource.
 */
package com.pellavia.www.company.fzzx.mine.ui

import unnamed.showLoading

class ShowDefaultLoading(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() = fragment.showLoading()
}
