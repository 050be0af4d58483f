/*
 * Shows subscribable accounts in one of three modes: the user's own list (paged), all accounts
 * (one request), or a keyword search (paged). Tapping an item subscribes to it or unsubscribes
 * from it. loadData records the mode in list, resets page on a first load and asks the view model
 * for data. The observers in initData fill the adapter and move page on after each paged result. A
 * subscribe or unsubscribe answer reloads the current mode from its first page, and the screen
 * starts in mode 0.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.finishMore
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActPartyNumberBinding
import com.pellavia.www.company.fzzx.news.databinding.ViewPartyEmptyBinding
import com.pellavia.www.company.fzzx.news.ui.vm.PartyNumberViewModel
import unnamed.apiState
import unnamed.setPageData
import unnamed.toast

/**
 * 订号: the user's accounts, all accounts, or those a keyword finds.
 */
class PartyNumberActivity : BaseActivity<ActPartyNumberBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(PartyNumberViewModel::class.java) }
    private val mAdapter by lazy {
        // A subscribed item is unsubscribed and any other item is subscribed; a null id is sent as
        // 0.
        HeaderAdapter { if (it.subscribed) mModel.disHeader(it.id ?: 0) else mModel.addHeader(it.id ?: 0) }
    }
    /**
     * Next page to request in modes 0 and 2; set back to 1 on a first load and advanced after each
     * page arrives.
     */
    private var page = 1

    // 0 mine, 1 all, 2 found by the keyword
    private var list = 0

    private fun loadData(which: Int, isFirstPage: Boolean = true) {
        list = which
        if (isFirstPage) page = 1
        // In search mode (2) neither tab is highlighted.
        binding.tabs.tab0.isSelected = which == 0
        binding.tabs.tab1.isSelected = which == 1
        when (which) {
            0 -> mModel.getMyHeaderList(page)
            // The all-accounts list is not paged, and its observer ends load-more as soon as it
            // arrives.
            1 -> mModel.getHeaderList()
            else -> mModel.getSearchHeaderList(page, binding.searchEt.text.toString())
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.party_number)
        binding.tabs.tab0.text = "我的订号"
        binding.tabs.tab1.text = "全部订号"
        binding.tabs.tab0.setOnClickListener(ThrottledClickListener(binding.tabs.tab0, 800L) { loadData(0) })
        binding.tabs.tab1.setOnClickListener(ThrottledClickListener(binding.tabs.tab1, 800L) { loadData(1) })
        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) loadData(2) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(ViewPartyEmptyBinding.inflate(layoutInflater).root)
        // Load-more repeats the current mode without resetting page, so it requests the page after
        // the last one received.
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData(list, false) }
    }

    override fun initData() {
        mModel.getHeaderListLiveData.observeInActivity(this) {
            mAdapter.setList(it)
            mAdapter.loadMoreModule.loadMoreEnd()
        }
        for (data in listOf(mModel.getMyHeaderListLiveData, mModel.getSearchHeaderListLiveData)) {
            // page++ passes the current page and then advances it: page 1 arrives, page becomes 2,
            // and the next load-more asks for page 2.
            data.observeInActivity(this) { mAdapter.setPageData(page++, it) {} }
            data.state.observeInActivity(this) {
                apiState(it, onError = { msg, _ ->
                    toast(msg)
                    mAdapter.loadMoreModule.loadMoreFail()
                }, onSuccess = { list -> mAdapter.finishMore(list) }, onEmpty = { mAdapter.setList(null) })
            }
        }
        // a subscription changed: the list is asked for again
        for (data in listOf(mModel.addHeaderLiveData, mModel.disHeaderLiveData)) {
            // isFirstPage defaults to true, so the current mode reloads from page 1.
            data.observeInActivity(this) { loadData(list) }
            data.state.observeInActivity(this) { apiState(it, onError = { msg, _ -> toast(msg) }) }
        }
        mModel.getHeaderListLiveData.state.observeInActivity(this) { apiState(it, onError = { msg, _ -> toast(msg) }) }
        // The screen opens on the user's own accounts.
        loadData(0)
    }
}
