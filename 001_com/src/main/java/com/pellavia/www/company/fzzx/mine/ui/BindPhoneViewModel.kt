/*
 * Requests a bind-phone verification code and submits the phone and code to bind them. Each call
 * builds a request map, encrypting values with Crypto before calling mApi inside launchUI.
 * launchUI delivers results into the matching StateLiveData.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.base.BaseMineViewModel
import unnamed.Crypto
import unnamed.LogUtil
import unnamed.ToastUtils

/**
 * 验证码相关逻辑模型
 */
class BindPhoneViewModel : BaseMineViewModel() {
  /**
   * 获取验证码
   */
  val getCodeLiveData = StateLiveData<BaseResponse<Any>>()

  fun getCode(phone: String, imgCode: String? = null) {
    launchUI(block = {
      mutableMapOf("phone" to Crypto.helper.instance.encrypt(phone)).apply {
        // The image code is added under "verCode" only when given, and it is sent without
        // encryption.
        imgCode?.let {
          this["verCode"] = it
        }
      }.run { mApi.getBindPhoneCode(this) }
    }, liveData = getCodeLiveData)
  }

  /**
   * 绑定手机号
   */
  val bindLiveData = StateLiveData<BaseResponse<Any>>()

  /**
   * 绑定手机号
   */
  fun phoneBind(phone: String, code: String) {
    // An empty phone or code shows a hint toast and returns before any request, so bindLiveData is
    // not updated.
    if (ToastUtils.isNullorEmpty(phone))
    {
      ToastUtils.toast(R.string.login_account_hint)
      return
    }
    if (ToastUtils.isNullorEmpty(code))
    {
      ToastUtils.toast(R.string.login_code_hint)
      return
    }
    // Both phone and code are encrypted; onError only logs the message and code.
    launchUI(block = {
      mApi.updateUserPhone(
          mapOf("phone" to Crypto.helper.instance.encrypt(phone), "code" to Crypto.helper.instance.encrypt(code)))
    }, onError = {
      msg, mCode ->
      LogUtil.d("msg=$msg code=$mCode")
    }, liveData = bindLiveData)
  }
}
