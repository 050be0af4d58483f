/*
 * Pages a leader's news list into a RecyclerView through LeaderViewModel, with one page counter
 * shared by the request, result and error paths. loadData requests the current page, and the
 * observer set up in initData feeds each result into the adapter and then advances the counter.
 * The first load (lazyData), pull-to-refresh and a click on the error view all restart at page 1,
 * while load-more continues from the counter. The loading state is drawn as a skeleton over the
 * list rather than through the state view.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.FragNewsListBinding
import com.pellavia.www.company.fzzx.news.entity.LeaderDetailsEntity
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.fzzx.news.ui.vm.LeaderViewModel
import com.pellavia.www.company.fzzx.news.widget.FastScrollLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.SkeletonProxy
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.setPageData

class LeaderNewsListFragment : BaseFragment<FragNewsListBinding>(), OnRefreshListener {

    @JvmField
    var leaderId: Int = 0

    private val mModel: LeaderViewModel by lazy {
        ViewModelProvider(this).get(LeaderViewModel::class.java)
    }
    /**
     * Observers read page before incrementing it, so page == 1 there means the response being
     * handled is the first page.
     */
    private var page = 1

    private val mAdapter: NewsListAdapter by lazy { NewsListAdapter(lifecycle) }
    private val mSkeletonProxy: SkeletonProxy by lazy { SkeletonProxy() }

    private fun hideSkeleton() {
        mSkeletonProxy.hide()
    }

    /**
     * The default false keeps the current page, which load-more relies on to fetch the next page.
     */
    internal fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) {
            page = 1
        }
        mModel.getOfficePersonInfo(page, leaderId)
    }

    private fun showSkeleton() {
        mSkeletonProxy.showRecyclerViewSkeleton(
            binding.recyclerView,
            lifecycle,
            mAdapter,
            R.layout.view_news_skeleton
        )
    }

    /**
     * LOADING only shows the skeleton and returns, leaving the state view untouched; other states
     * hide the skeleton only while page is still 1.
     */
    internal fun showStateView(state: Int) {
        if (state == StateView.LOADING) {
            showSkeleton()
            return
        }
        if (page == 1) hideSkeleton()
        binding.stateView.setViewState(state)
    }

    override fun initData() {
        mModel.getOfficePersonInfoLiveData.observeInFragment(this) { entity ->
            if (page == 1) {
                LiveEventBus.get(Constants.LEADER_INFO, LeaderDetailsEntity::class.java)
                    .post(entity)
            }
            val newList = entity.newList
            if (newList != null) {
                mAdapter.setPageData(page, newList, {
                    showStateView(StateView.CONTENT)
                })
                // An empty list on page 1 shows EMPTY; an empty list on page 3 goes to finishMore
                // instead.
                if (page == 1 && newList.isEmpty()) {
                    showStateView(StateView.EMPTY)
                } else {
                    finishMore(mAdapter, newList)
                }
                // A null list ends load-more without advancing page.
                page++
            } else {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        mModel.getOfficePersonInfoLiveData.state.observeInFragment(this) { state ->
            apiState(state, onComplete = {
                binding.refreshLayout.complete()
                dismissLoading(this)
            }, onError = { _, _ ->
                if (page == 1) {
                    // A first-page failure shows the error view, whose click reloads page 1; a
                    // later-page failure only marks load-more as failed.
                    showStateView(StateView.ERROR)
                } else {
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            })
        }
        showStateView(StateView.LOADING)
    }

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = FastScrollLinearLayoutManager(requireContext())
            adapter = mAdapter
            VideoProxy.bindRecycler(this)
        }
        binding.stateView.getView(StateView.ERROR)
            ?.setOnClickListener(ClickDebounceListener(800, this))
        binding.refreshLayout.setOnRefreshListener(this)
        mAdapter.loadMoreModule.apply {
            preLoadNumber = 2
            setOnLoadMoreListener { loadData() }
        }
    }

    override fun lazyData() {
        super.lazyData()
        loadData(true)
    }

    override fun onBackPressed(): Boolean {
        // Back is not consumed while the bar UI is hidden; otherwise a full-screen video is exited
        // before the default handling runs.
        if (!mBarProxy.isUIVisible()) return false
        return if (VideoProxy.backFromWindowFull()) {
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }
}
