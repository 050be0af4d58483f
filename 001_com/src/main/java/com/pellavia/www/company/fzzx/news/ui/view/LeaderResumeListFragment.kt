/*
 * Shows a leader's resume entries in a list: initView attaches a fast-scroll layout manager and
 * the adapter, and initData subscribes to the LEADER_INFO event and passes each received entity's
 * resumesList to that adapter.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseFragment
import com.pellavia.www.company.fzzx.news.databinding.FragNewsListBinding
import com.pellavia.www.company.fzzx.news.entity.LeaderDetailsEntity
import com.pellavia.www.company.fzzx.news.widget.FastScrollLinearLayoutManager

class LeaderResumeListFragment : BaseFragment<FragNewsListBinding>() {


    private val mAdapter by lazy {
        LeaderResumeAdapter()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData() {

        // Observing with the fragment as owner ties the subscription to its lifecycle, so the
        // adapter is updated only while the fragment can handle events.
        LiveEventBus.get(Constants.LEADER_INFO, LeaderDetailsEntity::class.java).observe(this){
            mAdapter.setList(it.resumesList)
        }
    }
}
