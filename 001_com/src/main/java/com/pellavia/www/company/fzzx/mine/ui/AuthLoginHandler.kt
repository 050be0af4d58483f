/*
 * Forwards a successful platform authorization result to the fragment's mLoginModel through
 * authLogin, while the Platform argument goes unused.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.entity.AuthLoginEntity
import com.pellavia.comm.utils.Platform

class AuthLoginHandler(private val fragment: MineFragment) : (Platform, AuthLoginEntity) -> Unit {
    override fun invoke(platform: Platform, entity: AuthLoginEntity) =
        fragment.mLoginModel.authLogin(entity)
}
