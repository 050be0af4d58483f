/*
 * Function object that calls dismissLoading on the given MineFragment each time it is invoked,
 * whatever Platform it receives.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.utils.Platform
import unnamed.dismissLoading

class AuthLoginDismissHandler(private val fragment: MineFragment) : (Platform) -> Unit {
    override fun invoke(platform: Platform) = fragment.dismissLoading()
}
