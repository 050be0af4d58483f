/*
 * Edits the nickname in the shared form, prefilled from UserSession and showing only its first
 * row. MineViewModel.updateUserInfo sends the trimmed text, and a posted result shows a toast and
 * closes the screen.
 */
package com.pellavia.www.company.fzzx.mine.ui

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActMineFormBinding
import unnamed.UserSession
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.showLoading
import unnamed.toast

/** 修改个人信息（昵称）。 */
class EditUserActivity : BaseActivity<ActMineFormBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    override fun initView() {
        setToolBartTitle(R.string.edit_user)
        binding.run {
            etFirst.setHint(R.string.nickname_hint)
            etFirst.setText(UserSession.instance.userInfo.nickname)
            llSecond.isVisible = false
            tvSubmit.onThrottledClick {
                val nickname = etFirst.text.toString().trim()
                // Trimming comes first, so an entry of only spaces counts as empty; the hint is
                // reused as the toast and no request is sent.
                if (nickname.isEmpty()) toast(R.string.nickname_hint) else mModel.updateUserInfo(nickname)
            }
        }
    }

    override fun initData() {
        mModel.userLiveData.observeInActivity(this) {
            toast(R.string.save_success)
            finish()
        }
        // Loading and errors are handled on the state, separately from the result observer above.
        mModel.userLiveData.state.observeInActivity(this) {
            apiState(it, onBefore = { showLoading() }, onComplete = { dismissLoading() }, onError = { msg, _ -> toast(msg) })
        }
    }
}
