/*
 * Lists a leader's resume entries. initView gives the recycler view a
 * FastScrollLinearLayoutManager and the adapter. The rows come from a LeaderDetailsEntity posted
 * on the event bus under Constants.LEADER_INFO.
 */
package com.pellavia.www.company.yxrm.news.ui.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseFragment
import com.pellavia.www.company.yxrm.news.databinding.FragNewsListBinding
import com.pellavia.www.company.yxrm.news.entity.LeaderDetailsEntity
import com.pellavia.www.company.yxrm.news.widget.FastScrollLinearLayoutManager

@Route(path = "/news/leaderResumeList")
class LeaderResumeListFragment : BaseFragment<FragNewsListBinding>() {

    /**
     * Lazy, so initData and initView share one adapter in either call order.
     */
    private val mAdapter: LeaderResumeAdapter by lazy { LeaderResumeAdapter() }

    override fun initData() {
        LiveEventBus.get(Constants.LEADER_INFO, LeaderDetailsEntity::class.java)
            .observe(this) {
                mAdapter.setList(it.resumesList)
            }
    }

    override fun initView() {
        binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

    }
}
