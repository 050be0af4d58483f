/*
 * Shows the user's collected items of one type as a paged, pull-to-refresh list and lets an item
 * be taken out of the collection. Every request goes through loadData into the model. The list
 * LiveData fills the adapter and advances page. Its state LiveData ends the refresh, finishes or
 * fails load-more and picks the skeleton or state view. page is shared state: it is reset to 1 for
 * a first page, and the observers read it to tell a first-page failure from a load-more failure.
 * Removals come back on cancelCollectLiveData, which drops the row and shows the empty view once
 * the list is empty.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.complete
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.finishMore
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.FragNewsListBinding
import com.pellavia.www.company.fzzx.news.widget.FastScrollLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.apiState
import unnamed.setPageData
import unnamed.toast

/**
 * The user's collections of one [type] (1 news, 2 videos, 3 topics).
 */
class CollectionListFragment : BaseFragment<FragNewsListBinding>(), OnRefreshListener {
    @JvmField
    var type: Int = 1
    private var page = 1
    private val mModel by lazy(CollectionListFragmentModelProvider(this))
    private val mAdapter by lazy(CollectionListFragmentAdapterProvider(this))
    private val mSkeletonProxy by lazy(CollectionListFragmentSkeletonProxyProvider)

    /**
     * page is reset first, so a refresh or retry always asks for page 1; otherwise the counter,
     * already moved past the last delivered page, is requested.
     */
    private fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) page = 1
        mModel.getCollectList(page, type)
    }

    private fun showStateView(state: Int) {
        // Loading is shown as a skeleton over the list rather than in the state view, and videos
        // (type 2) get the video skeleton layout.
        if (state == StateView.LOADING) {
            mSkeletonProxy.showRecyclerViewSkeleton(binding.recyclerView, lifecycle, mAdapter,
                if (type == 2) R.layout.view_video_skeleton else R.layout.view_news_skeleton)
            return
        }
        // Only a first-page result hides the skeleton; load-more results leave it alone.
        if (page == 1) mSkeletonProxy.hide()
        binding.stateView.setViewState(state)
    }

    fun cancelCollect(item: NewsEntity) = mModel.cancelCollect(item)

    override fun initData() {
        mModel.collectListLiveData.observeInFragment(this) {
            mAdapter.setPageData(page, it) { showStateView(StateView.CONTENT) }
            // Moved on only after the page is applied, so setPageData sees the number of the page
            // just delivered: page 1 arrives and is applied as 1, and the next load-more asks for
            // 2.
            page++
        }
        mModel.collectListLiveData.state.observeInFragment(this) {
            // A failure on page 1 replaces the list with the error view. A later failure only
            // marks load-more as failed, keeping the rows and the page number, so the retry asks
            // for the same page.
            apiState(it, onComplete = { binding.refreshLayout.complete() }, onError = { _, _ ->
                if (page == 1) showStateView(StateView.ERROR) else mAdapter.loadMoreModule.loadMoreFail()
            }, onSuccess = { list -> mAdapter.finishMore(list) }, onEmpty = { showStateView(StateView.EMPTY) })
        }
        mModel.cancelCollectLiveData.observeInFragment(this) {
            mAdapter.remove(it)
            toast("已取消收藏")
            // Removing the last row leaves an empty adapter, so the empty view takes over.
            if (mAdapter.data.isEmpty()) showStateView(StateView.EMPTY)
        }
        mModel.cancelCollectLiveData.state.observeInFragment(this) { apiState(it, onError = ShowToastAction()) }
        // The skeleton is up before lazyData sends the first request.
        showStateView(StateView.LOADING)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        VideoProxy.bindRecycler(binding.recyclerView)
        // The error view retries from page 1 and shows the skeleton again while it waits.
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener(ThrottledClickListener(view, 800L) {
                showStateView(StateView.LOADING)
                loadData(true)
            })
        }
        binding.refreshLayout.setOnRefreshListener(this)
        mAdapter.loadMoreModule.apply {
            // Load-more is asked for 2 items before the end of the list is reached.
            preLoadNumber = 2
            setOnLoadMoreListener { loadData() }
        }
    }

    override fun lazyData() {
        loadData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }
}
