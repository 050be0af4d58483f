/*
 * Shows a leader using the account-detail layout. Its action button opens the leader's info
 * screen, and the tabs hold the leader's news and resume pages. The header is filled only from
 * LEADER_INFO events on LiveEventBus, so it stays blank until a page posts the leader's details.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActHeaderDetailsBinding
import com.pellavia.www.company.fzzx.news.entity.LeaderDetailsEntity
import com.therouter.TheRouter

/**
 * A leader: his head (→ his profile), then his news and his resume.
 */
class LeaderDetailsActivity : BaseActivity<ActHeaderDetailsBinding>() {
    @JvmField
    var leaderId = 0

    override fun initView() {
        setToolBartTitle(R.string.leader)
        // The header's action button is relabelled and becomes the link to the info screen.
        binding.head.actionTv.setText(R.string.leader_info)
        binding.head.actionTv.setOnClickListener(ThrottledClickListener(binding.head.actionTv, 800L) {
            TheRouter.build("/news/leaderInfo").withInt("ID", leaderId).navigation()
        })
        // No select is passed, so the default sets the pager's current item directly.
        binding.showPages(this, listOf("新闻", "简历"), listOf(
            TheRouter.build("/news/leaderNews").withInt("ID", leaderId).createFragment()!!,
            TheRouter.build("/news/leaderResume").createFragment()!!,
        ))
    }

    override fun initData() {
        // Each LEADER_INFO event fills the header again, with current_job as the description line.
        LiveEventBus.get(Constants.LEADER_INFO, LeaderDetailsEntity::class.java).observe(this) {
            binding.head.iconIv.loadURI(it.logo.orEmpty())
            binding.head.nameTv.text = it.name.orEmpty()
            binding.head.descTv.text = it.current_job.orEmpty()
        }
    }
}
