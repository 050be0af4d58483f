/*
 * Callback that ignores the Platform and passes the AuthLoginEntity straight to the activity's
 * mModel.authLogin.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.entity.AuthLoginEntity
import com.pellavia.comm.utils.Platform

class AuthLoginAction(private val activity: LoginActivity) : (Platform, AuthLoginEntity) -> Unit {
    override fun invoke(platform: Platform, data: AuthLoginEntity) {
        activity.mModel.authLogin(data)
    }
}
