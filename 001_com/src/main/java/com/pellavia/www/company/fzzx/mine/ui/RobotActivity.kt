/*
 * Chat with the robot kept only in the adapter. Type 1 rows are the robot and type 2 rows are the
 * user. A greeting is added locally on start. Each sent question is shown at once, and each answer
 * from robotLiveData is appended as a robot row. Every add scrolls to the newest row.
 */
package com.pellavia.www.company.fzzx.mine.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActRobotBinding
import com.pellavia.www.company.fzzx.mine.entity.RobotDataBean
import unnamed.apiState
import unnamed.toast

/** 智能客服：用户的问题在右，机器人的回答在左。 */
class RobotActivity : BaseActivity<ActRobotBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }
    private val mAdapter by lazy { RobotAdapter() }

    override fun initView() {
        setToolBartTitle(R.string.robot)
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@RobotActivity)
            recyclerView.adapter = mAdapter
            tvSend.onThrottledClick {
                val question = etQuestion.text.toString().trim()
                if (question.isNotEmpty()) {
                    // The question is shown and the field cleared before the reply arrives. A
                    // failed request only toasts, leaving the question unanswered.
                    add(RobotDataBean(2, question, System.currentTimeMillis()))
                    etQuestion.setText("")
                    mModel.sendRobot(question)
                }
            }
        }
    }

    override fun initData() {
        // The greeting is local text, not a server answer.
        add(RobotDataBean(1, getString(R.string.robot_hello), System.currentTimeMillis()))
        // An answer without a server time is stamped with the local clock.
        mModel.robotLiveData.observeInActivity(this) { add(RobotDataBean(1, it.answer, it.time ?: System.currentTimeMillis())) }
        mModel.robotLiveData.state.observeInActivity(this) { apiState(it, onError = { msg, _ -> toast(msg) }) }
    }

    private fun add(bean: RobotDataBean) {
        mAdapter.addData(bean)
        // Scrolling to itemCount - 1 keeps the newest message in view.
        binding.recyclerView.scrollToPosition(mAdapter.itemCount - 1)
    }
}
