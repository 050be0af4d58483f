/*
 * Shows search results for searchText as three tabbed pages: news, videos and topics. Each page is
 * a fragment built from "/news/searchPage", with TYPE set to 1–3 and the text passed as DATA.
 * searchText is read when the view is built, so it must already be set by then.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.view.View
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.news.databinding.ActHeaderDetailsBinding
import com.therouter.TheRouter

/**
 * The news, videos and topics found by [searchText], a page each.
 */
class SearchListActivity : BaseActivity<ActHeaderDetailsBinding>() {
    @JvmField
    var searchText = ""

    override fun initView() {
        setToolBartTitle(searchText)
        binding.head.root.visibility = View.GONE
        binding.showPages(this, listOf("新闻", "视频", "专题"), (1..3).map {
            TheRouter.build("/news/searchPage").withInt("TYPE", it).withString("DATA", searchText).createFragment()!!
        })
    }

    override fun initData() {}
}
