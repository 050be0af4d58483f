package com.pellavia.www.company.fzzx.news.ui.view

import android.view.View
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.news.databinding.ActHeaderDetailsBinding
import com.therouter.TheRouter

/**
 * The user's browsing records or collections (route in extra `DATA`, title in `TITLE`): news, videos
 * and topics, a page each.
 */
class RecordActivity : BaseActivity<ActHeaderDetailsBinding>() {

    override fun initView() {
        setToolBartTitle(intent.getStringExtra("TITLE") ?: "")
        binding.head.root.visibility = View.GONE
        val path = intent.getStringExtra("DATA") ?: "/news/record"
        binding.showPages(this, listOf("新闻", "视频", "专题"), (1..3).map {
            TheRouter.build(path).withInt("TYPE", it).createFragment()!!
        })
    }

    override fun initData() {}
}
