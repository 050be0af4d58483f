/*
 * Success callback that only hides the LoginActivity loading indicator and leaves the platform
 * unused.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.utils.Platform
import unnamed.dismissLoading

class AuthSuccessAction(private val activity: LoginActivity) : (Platform) -> Unit {
    override fun invoke(it: Platform) {
        activity.dismissLoading()
    }
}
