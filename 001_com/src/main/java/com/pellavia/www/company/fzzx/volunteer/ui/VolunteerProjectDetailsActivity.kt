/*
 * Shows one volunteer project's details, fetched by projectId through VolunteerViewModel. initData
 * first registers observers on the details LiveData and on its state, then sends the request, so
 * both the result and the loading or error states reach the screen. A successful payload fills the
 * labelled text fields and switches the StateView to CONTENT. On failure, tapping the error view
 * repeats the same request.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.volunteer.R
import com.pellavia.www.company.fzzx.volunteer.databinding.ActVolunteerProjectDetailsBinding
import unnamed.apiState
import unnamed.toast

class VolunteerProjectDetailsActivity : BaseActivity<ActVolunteerProjectDetailsBinding>() {
    @JvmField
    var projectId: Int = 0

    /**
     * Created on first use and scoped to this activity by ViewModelProvider, so the retry listener
     * and initData share one instance.
     */
    private val mModel: VolunteerViewModel by lazy {
        ViewModelProvider(this).get(VolunteerViewModel::class.java)
    }

    override fun initView() {
        setToolBartTitle(R.string.volunteer_project_details)
        // ERROR is the state shown on failure, so its view is the retry button.
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            // Retry, ignoring repeated taps within 800 ms (checkable views are not throttled)
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.lastClickTime > 800L || view is Checkable) {
                    view.lastClickTime = currentTimeMillis
                    mModel.getVolunteerProjectDetails(projectId)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        mModel.getVolunteerProjectDetailsLiveData.observeInActivity(this) { data ->
            binding.run {
                tvProjectName.setText(data.project_name)
                tvAddTime.setText(data.p_addtime)
                tvProjectId.setText("项目ID：" + data.project_id)
                tvProjectType.setText("项目类型：" + data.project_type)
                tvStartTime.setText("开始时间：" + data.project_starttime)
                tvEndTime.setText("结束时间：" + data.project_endtime)
                tvLinkman.setText("联系人：" + data.project_linkman)
                tvPublisher.setText("发布组织：" + data.project_publisherrealname)
                tvIntroduction.setText("项目简介：" + data.project_introduction)
                tvContent.setText("服务内容：" + data.project_content)
            }
            // States used here are CONTENT once data arrives, LOADING from apiState's first
            // callback, and ERROR on failure.
            showStateView(StateView.CONTENT)
        }
        // Only the loading and error callbacks are handled here; success is rendered by the data
        // observer above.
        mModel.getVolunteerProjectDetailsLiveData.state.observeInActivity(this) { state ->
            state.apiState({
                showStateView(StateView.LOADING)
                }, onError = { msg, _ ->
                toast(msg)
                showStateView(StateView.ERROR)
            })
        }
        // This runs after both observers are registered, so the loading and result updates from
        // this request are observed.
        mModel.getVolunteerProjectDetails(projectId)
    }

    private fun showStateView(state: Int) {
        binding.stateView.viewState = state
    }
}
