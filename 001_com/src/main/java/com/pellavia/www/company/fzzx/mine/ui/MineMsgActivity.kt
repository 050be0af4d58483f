package com.pellavia.www.company.fzzx.mine.ui

import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.ui.adapter.SampleFragmentStateAdapter
import com.pellavia.comm.utils.ViewPager2Helper
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActMineMessageBinding
import com.therouter.TheRouter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.MineMsgTitleAdapter

class MineMsgActivity : BaseActivity<ActMineMessageBinding>() {

    private val mAdapter by lazy {
        MineMsgTitleAdapter(
            13f, arrayListOf(
                R.string.push_message,
                R.string.my_comment,
                R.string.reply_my,
                R.string.system_message
            )
        ) {
            binding.viewPager.currentItem = it
        }
    }

    // Page positions 0..3 show the message list of TYPE 1..4
    private val mFragmentAdapter by lazy {
        SampleFragmentStateAdapter(
            SparseArray<Fragment>().apply {
                put(0, TheRouter.build("/mine/messageList").withInt("TYPE", 1).createFragment() ?: Fragment())
                put(1, TheRouter.build("/mine/messageList").withInt("TYPE", 2).createFragment() ?: Fragment())
                put(2, TheRouter.build("/mine/messageList").withInt("TYPE", 3).createFragment() ?: Fragment())
                put(3, TheRouter.build("/mine/messageList").withInt("TYPE", 4).createFragment() ?: Fragment())
            },
            this
        )
    }

    override fun initView() {
        setToolBartTitle(R.string.mine_message)
        hideToolbarDivider()

        binding.run {
            viewPager.offscreenPageLimit = 4
            viewPager.adapter = mFragmentAdapter

            magicIndicator.navigator = CommonNavigator(this@MineMsgActivity).apply {
                isAdjustMode = true
                adapter = mAdapter
            }

            ViewPager2Helper.bind(magicIndicator, viewPager)
        }
    }

    override fun initData() {
    }
}
