/*
 * Sends feedback text and a contact, both trimmed, through MineViewModel.addUserFeedback. Empty
 * feedback stops before any request, and a posted result shows a toast and closes the screen.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActMineFormBinding
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.showLoading
import unnamed.toast

/** 意见反馈：内容（必填）和联系方式。 */
class FeedbackActivity : BaseActivity<ActMineFormBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    override fun initView() {
        setToolBartTitle(R.string.mine_feedback)
        binding.run {
            etFirst.setHint(R.string.feedback_hint)
            // Five lines with top gravity make the first field a text area whose text starts at
            // the top.
            etFirst.minLines = 5
            etFirst.gravity = Gravity.TOP
            etSecond.setHint(R.string.contact_hint)
            // This form sends no code, so its send button is removed from the layout.
            tvSend.visibility = android.view.View.GONE
            tvSubmit.onThrottledClick {
                val content = etFirst.text.toString().trim()
                // Only the content is checked; an empty contact is sent as an empty string.
                if (content.isEmpty()) toast(R.string.feedback_hint) else mModel.addUserFeedback(content, etSecond.text.toString().trim())
            }
        }
    }

    override fun initData() {
        mModel.feedbackLiveData.observeInActivity(this) {
            toast(R.string.feedback_success)
            finish()
        }
        mModel.feedbackLiveData.state.observeInActivity(this) {
            apiState(it, onBefore = { showLoading() }, onComplete = { dismissLoading() }, onError = { msg, _ -> toast(msg) })
        }
    }
}
