/*
 * Shows the signed-in user's phone number with its middle four digits masked, and opens the
 * edit-info and bind-phone screens through TheRouter paths. initData refreshes the number whenever
 * UserWorker's live data fires. The two click listeners throttle taps by storing the last click
 * time on their target view.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.pellavia.comm.works.UserWorker
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActAccountSecurityBinding
import com.therouter.TheRouter
import unnamed.UserSession

/**
 * 账户与安全
 */
class AccountSecurityActivity : BaseActivity<ActAccountSecurityBinding>() {
  /**
   * 账号与安全逻辑
   */
  override fun initData() {
    UserWorker.liveData(this, this) {
      setPhone()
    }
    // Also called directly, so the phone text is set at start regardless of when the observer
    // fires.
    setPhone()
  }

  /**
   * 设置手机号码
   */
  private fun setPhone() {

    UserSession.instance.userInfo.phone?.apply {
      // Only 11-character numbers are shown, e.g. "13812345678" becomes "138****5678"; a null
      // phone or any other length leaves the text view unchanged.
      if (this.length != 11) return

      // 隐藏中间四位
      binding.tvPhone.text = replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
    }
  }

  override fun initView() {
    setToolBartTitle(R.string.account_security)

    binding.apply {
      //修改个人信息
      llEditUserInfo.setOnClickListener(EditUserInfoClickListener(llEditUserInfo))
      //绑定手机号
      llBindPhone.setOnClickListener(BindPhoneClickListener(llBindPhone))
    }
  }

  /**
   * 修改个人信息
   */
  internal class EditUserInfoClickListener(private val target: View, private val minInterval: Long = 800) : View.OnClickListener {
    override fun onClick(view: View?) {
      val currentTimeMillis = System.currentTimeMillis()
      // A tap within 800 ms of the stored time is ignored unless the target is Checkable, e.g.
      // last 1000, now 1500 gives 500, which is not above 800.
      if (currentTimeMillis - target.getLastClickTime() > minInterval || target is Checkable) {
        // The time is stored only when navigation happens, so ignored taps do not extend the
        // waiting window.
        target.setLastClickTime(currentTimeMillis)
        TheRouter.build("/mine/editUserInfo/needLogin").navigation()
      }
    }
  }

  /**
   * 绑定手机
   */
  internal class BindPhoneClickListener(private val target: View, private val minInterval: Long = 800) : View.OnClickListener {
    override fun onClick(view: View?) {
      val currentTimeMillis = System.currentTimeMillis()
      // Same throttle as EditUserInfoClickListener, keyed on the bind-phone row's stored click
      // time.
      if (currentTimeMillis - target.getLastClickTime() > minInterval || target is Checkable) {
        target.setLastClickTime(currentTimeMillis)
        TheRouter.build("/mine/bindPhone/needLogin").navigation()
      }
    }
  }
}
