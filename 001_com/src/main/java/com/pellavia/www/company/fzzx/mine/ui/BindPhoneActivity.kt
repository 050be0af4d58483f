/*
 * Binds or changes the account phone through the shared two-field form. tvSend asks
 * BindPhoneViewModel for a code and tvSubmit sends the phone and the code. A successful bind
 * writes the number into UserSession and closes the screen.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActMineFormBinding
import unnamed.UserSession
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.showLoading
import unnamed.toast

/** 绑定手机号 or 更换手机号：验证码发到新号码，绑定后记入登录信息。 */
class BindPhoneActivity : BaseActivity<ActMineFormBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(BindPhoneViewModel::class.java) }

    override fun initView() {
        // An empty stored phone means none is bound yet, so the title says bind rather than
        // change.
        setToolBartTitle(if (UserSession.instance.userInfo.phone.isNullOrEmpty()) R.string.bind_phone else R.string.change_phone)
        binding.run {
            etFirst.setHint(R.string.login_account_hint)
            etFirst.inputType = InputType.TYPE_CLASS_PHONE
            etSecond.setHint(R.string.login_code_hint)
            etSecond.inputType = InputType.TYPE_CLASS_NUMBER
            tvSend.onThrottledClick { mModel.getCode(etFirst.text.toString()) }
            tvSubmit.onThrottledClick { mModel.phoneBind(etFirst.text.toString(), etSecond.text.toString()) }
        }
    }

    override fun initData() {
        mModel.getCodeLiveData.observeInActivity(this) { toast(R.string.code_sent) }
        mModel.bindLiveData.observeInActivity(this) {
            // The number is read from the field when the success arrives, so text edited during
            // the request is what gets stored; reassigning userInfo goes through the session's
            // setter rather than only changing the object in place.
            UserSession.instance.run { userInfo = userInfo.apply { phone = binding.etFirst.text.toString() } }
            toast(R.string.bind_success)
            finish()
        }
        // Both requests share one loading dialog and one toast handler, registered for each live
        // data.
        for (data in listOf(mModel.getCodeLiveData, mModel.bindLiveData)) {
            data.state.observeInActivity(this) {
                apiState(it, onBefore = { showLoading() }, onComplete = { dismissLoading() }, onError = { msg, _ -> toast(msg) })
            }
        }
    }
}
