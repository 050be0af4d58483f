/*
 * Shows a paged news list for one column, fetched through NewsViewModel. initView sets up the
 * RecyclerView, the error-view retry, pull-to-refresh and load-more. initData subscribes to the
 * list LiveData and its state, then shows the skeleton and asks for page 1. Each delivered page
 * goes into the adapter and moves the page counter on, while refresh and retry reset it to 1.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActSpecialListBinding
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import com.pellavia.www.company.fzzx.news.widget.FastScrollLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.SkeletonProxy
import unnamed.apiState
import unnamed.setPageData

class SpecialListActivity : BaseActivity<ActSpecialListBinding>(), OnRefreshListener {
    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }

    @JvmField
    var columnId = 0

    private var page = 1

    /**
     * Being lazy, the adapter reads columnId only on first access, so columnId must be set before
     * initView touches the adapter.
     */
    private val mAdapter by lazy { NewsListAdapter(lifecycle, 18, columnId) }

    private fun hideSkeleton() {
        mSkeletonProxy.hide()
    }

    private val mSkeletonProxy by lazy {
        SkeletonProxy()
    }

    private fun showSkeleton() {
        mSkeletonProxy.showRecyclerViewSkeleton(
            binding.c,
            lifecycle,
            mAdapter,
            R.layout.view_special_skeleton
        )
    }

    private fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) page = 1
        mModel.getSpecialList(page, columnId)
    }

    // LOADING shows the skeleton instead of the state view
    private fun showStateView(state: Int) {
        if (state == StateView.LOADING) {
            showSkeleton()
        } else {
            // Only the first page replaces the skeleton, so later pages leave it as it is.
            if (page == 1) {
                hideSkeleton()
            }
            binding.b.setViewState(state)
        }
    }

    override fun initData() {
        mModel.getSpecialListLiveData.observeInActivity(this) {
            mAdapter.setPageData(page, it) {
                showStateView(StateView.CONTENT)
            }
            // The counter moves on only after setPageData has used the current value, so the next
            // load-more call asks for the following page.
            page++
        }
        mModel.getSpecialListLiveData.state.observeInActivity(this) {
            apiState(it,
                onComplete = {
                    binding.d.complete()
                },
                onError = { _: String, _: Int ->
                    if (page == 1) {
                        showStateView(StateView.ERROR)
                    } else {
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                },
                onSuccess = { data: List<*> -> mAdapter.finishMore(data) },
                onEmpty = {
                    showStateView(StateView.EMPTY)
                })
        }

        showStateView(StateView.LOADING)
        loadData(true)
    }

    override fun initView() {
        setToolBartTitle(R.string.special_list)

        with(binding) {
            c.run {
                layoutManager = FastScrollLinearLayoutManager(this@SpecialListActivity)
                adapter = mAdapter
                VideoProxy.bindRecycler(this)
            }
            b.getView(StateView.ERROR)?.let { view ->
                view.setOnClickListener(ThrottledClickListener(view, 800L) {
                    showStateView(StateView.LOADING)
                    loadData(true)
                })
            }
            d.setOnRefreshListener(this@SpecialListActivity)
        }

        mAdapter.loadMoreModule.run {
            preLoadNumber = 2
            setOnLoadMoreListener {
                loadData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads from page 1, and the state observer's onComplete stops the refresh animation.
        loadData(true)
    }
}
