/*
 * Shows a paged list of office persons from LeaderViewModel in a RecyclerView, with a StateView
 * for the loading, error and empty states and a refresh layout with load-more. initData subscribes
 * to the view model's data and state LiveData, then starts the first request. Each data delivery
 * goes to the adapter's setPageData with the current page and then advances page. State callbacks
 * end the refresh, show the error or empty view, or mark load-more as failed. Pull-to-refresh, an
 * error-view click and load-more all go through loadData.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActLeaderBinding
import com.pellavia.www.company.fzzx.news.ui.vm.LeaderViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.setPageData

class LeaderActivity : BaseActivity<ActLeaderBinding>(), OnRefreshListener {
    private val mModel: LeaderViewModel by lazy { ViewModelProvider(this).get(LeaderViewModel::class.java) }

    private val mAdapter: LeaderAdapter by lazy { LeaderAdapter() }

    /**
     * Next page to request: it starts at 1 and rises after each delivery, so once page 1 arrives
     * load-more asks for 2. The error handler reads page == 1 to tell a first-page failure from a
     * load-more failure.
     */
    private var page = 1

    private fun loadData(isFirstPage: Boolean = false) {
        // Resetting before the request makes the reply replace page 1 and makes a failure show the
        // error view.
        if (isFirstPage) page = 1
        mModel.getOfficePersonList(page)
    }

    private fun showStateView(state: Int) {
        binding.b.setViewState(state)
    }

    override fun initData() {
        mModel.getOfficePersonListLiveData.observeInActivity(this) {
            mAdapter.setPageData(page, it) {
                showStateView(StateView.CONTENT)
            }
            // Raised only after setPageData, so the adapter sees the page number that was just
            // loaded.
            page++
        }
        mModel.getOfficePersonListLiveData.state.observeInActivity(this) { state ->
            apiState(state,
                onComplete = {
                    binding.d.complete()
                    dismissLoading(this@LeaderActivity)
                },
                onError = { _, _ ->
                    if (page == 1) {
                        showStateView(StateView.ERROR)
                    } else {
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                },
                onSuccess = { list ->
                    mAdapter.finishMore(list)
                },
                onEmpty = {
                    showStateView(StateView.EMPTY)
                }
            )
        }
        // Uses page as it stands, which is 1 at this point, without a reset.
        mModel.getOfficePersonList(page)
        // LOADING is shown whenever a fresh first-page load starts.
        showStateView(StateView.LOADING)
    }

    override fun initView() {
        setToolBartTitle(R.string.leader)
        binding.c.layoutManager = LinearLayoutManager(this)
        binding.c.adapter = mAdapter
        binding.b.getView(StateView.ERROR)?.also { v ->
            v.setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Checkable views skip the throttle; otherwise clicks at 1000 ms and 1500 ms are
                // 500 ms apart, so the second is ignored.
                if (currentTimeMillis - v.getLastClickTime() > 800 || v is Checkable) {
                    v.setLastClickTime(currentTimeMillis)
                    showStateView(StateView.LOADING)
                    loadData(true)
                }
            }
        }
        binding.d.setOnRefreshListener(this)
        mAdapter.loadMoreModule.run {
            preLoadNumber = 2
            setOnLoadMoreListener {
                loadData(false)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

}
