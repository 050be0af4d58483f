/*
 * Shows a volunteer's profile and the members of their team, both loaded for uid. initData
 * registers every observer first and only then starts the two requests, so each result reaches an
 * observer that is already in place. The profile fills the avatar, name, team and hours. The
 * member list replaces the grid's contents.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.fzzx.volunteer.R
import com.pellavia.www.company.fzzx.volunteer.databinding.ActVolunteerUserInfoBinding
import unnamed.apiState
import unnamed.toast

/**
 * A volunteer's profile and the members of their team.
 */
class VolunteerUserInfoActivity : BaseActivity<ActVolunteerUserInfoBinding>() {
    @JvmField
    var uid: Int = 0

    private val mModel by lazy { ViewModelProvider(this).get(VolunteerViewModel::class.java) }
    private val mAdapter by lazy { VolunteerUserAdapter() }

    override fun initView() {
        setToolBartTitle(R.string.volunteer_info)
        // Four members per row.
        binding.rvTeam.layoutManager = GridLayoutManager(this, 4)
        binding.rvTeam.adapter = mAdapter
    }

    override fun initData() {
        mModel.getVolunteerUserInfoLiveData.observeInActivity(this) { info ->
            binding.headIv.loadURI(info.pic)
            binding.nameTv.text = info.name
            binding.tvTeam.text = "所属团队：${info.team}"
            binding.tvHours.text = "服务时长：${info.hours}小时"
        }
        mModel.getVolunteerUserInfoLiveData.state.observeInActivity(this) {
            // Only profile errors are toasted; the member list has no state observer.
            it.apiState(onError = { msg, _ -> toast(msg) })
        }
        mModel.getVolunteerUserListLiveData.observeInActivity(this) { mAdapter.setList(it) }
        mModel.getVolunteerInfo(uid)
        mModel.getVolunteerUserList(uid)
    }
}
