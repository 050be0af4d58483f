/*
 * Sends the code, phone login and platform login requests through the inherited UserService, each
 * posting to its own StateLiveData. Both logins pass the returned user through keep, so the user
 * is stored in UserSession before the block returns it.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.AuthLoginEntity
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.base.BaseMineViewModel
import unnamed.ToastUtils
import unnamed.UserSession

/** 登录：验证码、手机号登录、第三方登录。A login is kept in the session store. */
class LoginViewModel : BaseMineViewModel() {
    val codeLiveData = StateLiveData<Any>()
    val loginLiveData = StateLiveData<LoginEntity>()
    val authLoginLiveData = StateLiveData<LoginEntity>()

    fun getCode(phone: String, imgCode: String?) {
        // verCode is added only with an image code, so getCode(phone, null) sends the phone alone.
        launchUI(block = {
            mApi.getCode(mutableMapOf("phone" to phone).apply { imgCode?.let { this["verCode"] = it } })
        }, liveData = codeLiveData)
    }

    fun phoneLogin(phone: String, code: String) {
        // The checks run in order, so an empty phone is reported before an empty code; either way
        // no request goes out.
        when {
            ToastUtils.isNullorEmpty(phone) -> ToastUtils.toast(R.string.login_account_hint)
            ToastUtils.isNullorEmpty(code) -> ToastUtils.toast(R.string.login_code_hint)
            else -> launchUI(block = { keep(mApi.login(mapOf("phone" to phone, "code" to code)).data) }, liveData = loginLiveData)
        }
    }

    fun authLogin(entity: AuthLoginEntity) {
        // A missing nickname or img is sent as an empty string.
        launchUI(block = {
            keep(mApi.authLogin(mapOf("platform" to entity.platform, "openid" to entity.openid,
                "nickname" to (entity.nickname ?: ""), "img" to (entity.img ?: ""))).data)
        }, liveData = authLoginLiveData)
    }

    /**
     * A null user comes back as null and leaves the session unchanged.
     */
    private fun keep(user: LoginEntity?) = user?.also { UserSession.instance.userInfo = it }
}
