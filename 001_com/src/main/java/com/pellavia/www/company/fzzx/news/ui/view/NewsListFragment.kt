/*
 * Shows one column's news as a paged, pull-to-refresh list with skeleton, error and empty states.
 * Every request goes through loadData, which sends the page number, the column's channel and the
 * sub-column the adapter holds. Results return on newsListLiveData: its data observer fills the
 * adapter and advances page, and its state observer ends the refresh, finishes or fails load-more
 * and picks the state views. page is the shared counter those observers read to tell a first-page
 * result from a load-more one. In video columns, a video tap opens the full-screen video pager at
 * that position.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.complete
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.finishMore
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.FragNewsListBinding
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import com.pellavia.www.company.fzzx.news.widget.FastScrollLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.therouter.TheRouter
import unnamed.SkeletonProxy
import unnamed.apiState
import unnamed.setPageData

/**
 * The news of one [column], a page at a time; a picked sub-column reloads it from the first page.
 */
class NewsListFragment : BaseFragment<FragNewsListBinding>(), OnRefreshListener {
    @JvmField
    var isVideo: Boolean = false

    @JvmField
    var column: ColumnEntity? = null

    @JvmField
    var modelId: String = "160"

    private var page = 1
    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    private val mAdapter by lazy { NewsListAdapter(lifecycle, columnId = column?.channelId) }
    private val mSkeletonProxy by lazy { SkeletonProxy() }

    private fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) page = 1
        // A missing column sends channel 0. The sub-column is read anew on each request, so paging
        // stays within the one picked last.
        mModel.getNewsList(page, column?.channelId ?: 0, mAdapter.subColumnLiveData.value)
    }

    private fun showStateView(state: Int) {
        // Loading is shown as the news skeleton laid over the list, not in the state view.
        if (state == StateView.LOADING) {
            mSkeletonProxy.showRecyclerViewSkeleton(binding.recyclerView, lifecycle, mAdapter, R.layout.view_news_skeleton)
            return
        }
        // Only a first-page result hides the skeleton.
        if (page == 1) mSkeletonProxy.hide()
        binding.stateView.setViewState(state)
    }

    override fun initData() {
        mModel.newsListLiveData.observeInFragment(this) {
            // setPageData gets the number of this result's page before it is advanced.
            mAdapter.setPageData(page, it) { showStateView(StateView.CONTENT) }
            // A failed page is asked for again with the same number.
            page++
        }
        mModel.newsListLiveData.state.observeInFragment(this) {
            // A failure on page 1 shows the error view. A later failure only marks load-more as
            // failed, and the rows stay.
            apiState(it, onComplete = { binding.refreshLayout.complete() }, onError = { _, _ ->
                if (page == 1) showStateView(StateView.ERROR) else mAdapter.loadMoreModule.loadMoreFail()
            }, onSuccess = { list -> mAdapter.finishMore(list) }, onEmpty = { showStateView(StateView.EMPTY) })
        }
        // If the LiveData already holds a value, registering also fires once and starts a
        // first-page load.
        mAdapter.subColumnLiveData.observe(viewLifecycleOwner) { loadData(true) }
        showStateView(StateView.LOADING)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        VideoProxy.bindRecycler(binding.recyclerView)
        // Only video columns open the video pager. It gets this column's channel id as ID and the
        // tapped position as index.
        if (isVideo) mAdapter.onVideoClick = { position ->
            TheRouter.build("/news/video").withInt("ID", column?.channelId ?: 0).withInt("index", position)
                .withString("modelid", modelId).navigation()
        }
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener(ThrottledClickListener(view, 800L) {
                showStateView(StateView.LOADING)
                loadData(true)
            })
        }
        binding.refreshLayout.setOnRefreshListener(this)
        mAdapter.loadMoreModule.apply {
            // Load-more is asked for 2 items before the end is reached.
            preLoadNumber = 2
            setOnLoadMoreListener { loadData() }
        }
    }

    /**
     * The first page is loaded when the fragment first becomes visible.
     */
    override fun lazyData() {
        loadData(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh restarts from page 1.
        loadData(true)
    }
}
