/*
 * Lists one account's news a page at a time, handing the adapter, paging and state handling to
 * showNewsPages together with this account's request. showNewsPages gives back the first-page
 * loader, which initData stores and lazyData runs, so initData must run before lazyData.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseFragment
import com.pellavia.www.company.fzzx.news.databinding.FragNewsListBinding
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.fzzx.news.ui.vm.PartyNumberViewModel

/**
 * The news of the 订号 account [headerId], a page at a time.
 */
class HeaderNewsListFragment : BaseFragment<FragNewsListBinding>() {
    @JvmField
    var headerId = 0

    private val mModel by lazy { ViewModelProvider(this).get(PartyNumberViewModel::class.java) }
    private lateinit var firstPage: () -> Unit

    override fun initView() {}

    override fun initData() {
        firstPage = showNewsPages(NewsListAdapter(lifecycle), mModel.getHeaderNewsLiveData) { mModel.getHeaderNews(it, headerId) }
    }

    override fun lazyData() = firstPage()
}
