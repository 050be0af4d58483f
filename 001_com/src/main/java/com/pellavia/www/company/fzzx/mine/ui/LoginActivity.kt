/*
 * Runs phone login with a code, shows an image code row only when AppConfig's is_image_code is
 * true, and offers a grid of third-party platforms from LoginAdapterFactory. Clicks go to listener
 * objects built with the view, 800 and the binding or the activity. A platform tap must pass
 * noticeAnim before the platform goes to AuthProxy. Phone and platform logins both end in onLogin,
 * which reopens the route saved in the PATH extra, if any, and then finishes.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.animation.ObjectAnimator
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.loadURI
import com.pellavia.comm.utils.AuthProxy
import com.pellavia.comm.utils.Platform
import com.pellavia.www.company.fzzx.mine.NeedLoginInterceptor
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActLoginBinding
import com.therouter.TheRouter
import unnamed.AppConfig
import unnamed.UserService
import unnamed.apiState
import unnamed.showLoading
import unnamed.toast

/**
 * 登录：手机号 + 验证码（配置要求时先填图形验证码），须同意用户协议；或第三方平台登录。
 * Opened by a /needLogin route, it opens that route after the login.
 */
class LoginActivity : BaseActivity<ActLoginBinding>() {
    val mModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    /** Set when the agreement page is opened; coming back from it checks the agreement. */
    var isGoUserAgreement = false

    /** The third-party platform of the login under way; null for a phone login. */
    var platform: Platform? = null

    private val mAdapter by lazy { LoginAdapterFactory() }

    override fun initView() {
        setToolBartTitle(R.string.mine_login)
        binding.run {
            llAgreement.setOnClickListener(CheckBoxToggleListener(llAgreement, 800, this))
            tvAgreement.setOnClickListener(AgreementClickListener(tvAgreement, 800, this@LoginActivity))
            tvSend.setOnClickListener(SendCodeClickListener(tvSend, 800, this, this@LoginActivity))
            tvLogin.setOnClickListener(LoginSubmitListener(tvLogin, 800, this@LoginActivity, this))
            // Comparing with true makes a null is_image_code count as off.
            llImageCode.isVisible = AppConfig.instance.config.is_image_code == true
            if (llImageCode.isVisible) {
                d.setOnClickListener(CaptchaRefreshListener(d, 800, this))
                // The image code is loaded only while its row is shown.
                d.loadURI(UserService.getImageCodeUrl())
            }
            rvPlatform.layoutManager = NonScrollingGridLayoutManagerAlt(this@LoginActivity, 4)
            rvPlatform.adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (noticeAnim()) {
                platform = mAdapter.getItem(position)
                showLoading()
                // platform was assigned just above, so the !! cannot fail here.
                AuthProxy(this).login(platform!!, AuthSuccessAction(this), AuthErrorAction(this), AuthLoginAction(this))
            }
        }
    }

    override fun initData() {
        // The value of the code response is unused; any posted value means the code went out.
        mModel.codeLiveData.observeInActivity(this) { toast(R.string.code_sent) }
        mModel.codeLiveData.state.observeInActivity(this) {
            apiState(it, onBefore = ShowGetLoadingAction(this), onComplete = DismissLoadingAction(this), onError = ToastMessageAction)
        }
        mModel.loginLiveData.observeInActivity(this) { onLogin() }
        mModel.loginLiveData.state.observeInActivity(this) {
            apiState(it, onBefore = ShowLoginLoadingAction(this), onComplete = DismissLoadingAction(this), onError = ToastLoginMessageAction)
        }
        mModel.authLoginLiveData.observeInActivity(this) { onLogin() }
        mModel.authLoginLiveData.state.observeInActivity(this) {
            apiState(it, onBefore = ShowLoginLoadingAction(this), onComplete = DismissLoadingAction(this), onError = ToastMessage)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before acting, so only the first resume after it is set changes
        // anything.
        if (isGoUserAgreement) {
            isGoUserAgreement = false
            binding.b.setChecked(true, true)
        }
    }

    fun goUserAgreement() {
        // The URL is plain concatenation, so baseUrl must end in a slash: a base of host/api would
        // give host/apismapp/agreement.
        TheRouter.build("/comm/web").withString("URL", AppConfig.instance.config.baseUrl + AGREEMENT_PATH)
            .withString("TITLE", getString(R.string.user_agreement)).navigation(this)
    }

    /** False, with a toast and a shake of the agreement row, while the agreement is not checked. */
    fun noticeAnim(): Boolean {
        if (binding.b.isChecked) return true
        toast(R.string.agreement_hint)
        // The row slides 24 px right, 24 left, 12 right and back to 0 over 400 ms.
        ObjectAnimator.ofFloat(binding.llAgreement, "translationX", 0f, 24f, -24f, 12f, 0f).setDuration(400).start()
        return false
    }

    private fun onLogin() {
        toast(R.string.login_success)
        // The extras that NeedLoginInterceptor copied from the original route are passed on with
        // it, PATH included. The path still ends in /needLogin, so the interceptor replaces it
        // with the login screen again unless UserSession now reports a login. Without PATH the
        // screen only closes.
        intent.getStringExtra(NeedLoginInterceptor.PATH)?.let { TheRouter.build(it).with(intent.extras).navigation(this) }
        finish()
    }

    companion object {
        const val AGREEMENT_PATH = "smapp/agreement"
    }
}
