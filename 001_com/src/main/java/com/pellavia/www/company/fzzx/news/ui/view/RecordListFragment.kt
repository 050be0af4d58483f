/*
 * Shows a paged list of recorded news of one type, loaded through NewsViewModel. lazyData,
 * pull-to-refresh, the error view's click and the adapter's load-more all call loadData, which
 * requests the current page; results come back through LiveData observed in initData. The page
 * counter is shared state: it is reset to 1 for a first load and advanced after each delivered
 * page. Its value of 1 decides whether a failure shows the full error view or only a load-more
 * failure.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.FragNewsListBinding
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import com.pellavia.www.company.fzzx.news.widget.FastScrollLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.LoadingUtils
import unnamed.SkeletonProxy
import unnamed.apiState
import unnamed.setPageData

class RecordListFragment : BaseFragment<FragNewsListBinding>(), OnRefreshListener {
    @JvmField
    public var type: Int = 1
    private val mModel: NewsViewModel by lazy {
        ViewModelProvider(this).get(NewsViewModel::class.java)
    }
    private var page = 1
    /**
     * The adapter is built lazily and reads type on first access, so type must be set before
     * initView runs.
     */
    private val mAdapter: NewsListAdapter by lazy {
        NewsListAdapter(
                lifecycle, if (type == 3) 18 else null
        )
    }

    private val mSkeletonProxy: SkeletonProxy by lazy {
        SkeletonProxy()
    }

    private fun hideSkeleton() {
        mSkeletonProxy.hide()
    }

    private fun showSkeleton() {
        mSkeletonProxy.showRecyclerViewSkeleton(
                binding.recyclerView,
                lifecycle,
                mAdapter, when (type) {
            1 -> R.layout.view_news_skeleton
            2 -> R.layout.view_video_skeleton
            else -> R.layout.view_special_skeleton
        }
        )
    }

    /**
     * With isFirstPage the model receives 1; otherwise it receives the page value the data
     * observer has already advanced.
     */
    private fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) page = 1
        mModel.getRecordNews(page, type)
    }

    /**
     * 展示事件界面
     */
    private fun showStateView(state: Int) {
        // LOADING shows the skeleton instead of the state view
        if (state == StateView.LOADING) {
            showSkeleton()
            return
        }
        // The skeleton is hidden only while page is 1; later pages update the state view without
        // touching it.
        if (page == 1) hideSkeleton()
        binding.stateView.setViewState(state)
    }

    override fun initData() {
        mModel.getRecordListLiveData.observeInFragment(this) {
            // setPageData receives the page before the increment, so after page 1 arrives, page
            // becomes 2 for the next load-more.
            mAdapter.setPageData(page, it, { showStateView(StateView.CONTENT) })
            page++
        }
        // Errors on page 1 switch to the error view; on later pages they only mark load-more as
        // failed.
        mModel.getRecordListLiveData.state.observeInFragment(this) { state ->
            apiState(state, onComplete = {
                binding.refreshLayout.complete()
                LoadingUtils.dismissLoading(this@RecordListFragment)
            }, onError = { _, _ ->
                if (page == 1) showStateView(StateView.ERROR) else mAdapter.loadMoreModule.loadMoreFail()
            }, onSuccess = {
                mAdapter.finishMore(
                        it
                )
            }, onEmpty = {
                showStateView(StateView.EMPTY)
            })
        }
        showStateView(StateView.LOADING)
    }

    override fun initView() {

        binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        VideoProxy.bindRecycler(binding.recyclerView)
        binding.stateView.getView(StateView.ERROR)?.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Clicks within 800 ms of lastClickTime are ignored unless the view is Checkable,
                // e.g. clicks at 1000 and 1500 ms keep only the first.
                if (currentTimeMillis - lastClickTime > 800 || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    showStateView(StateView.LOADING)
                    loadData(true)
                }
            }
        }



        binding.refreshLayout.setOnRefreshListener(this)

        mAdapter.loadMoreModule.apply {
            // Load-more starts when two items remain before the end of the list.
            preLoadNumber = 2
            setOnLoadMoreListener { loadData() }
        }
    }

    override fun lazyData() {
        super.lazyData()
        loadData(true)
    }

    override fun onBackPressed(): Boolean {
        return when {
            // While the bar UI is hidden, back is not consumed; otherwise leaving full-screen
            // video consumes it first.
            !mBarProxy.isUIVisible -> false
            else -> if (VideoProxy.backFromWindowFull()) true else super.onBackPressed()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

}
