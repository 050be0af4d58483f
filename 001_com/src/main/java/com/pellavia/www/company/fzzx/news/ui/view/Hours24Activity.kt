/*
 * Shows a paged news list of type HOUR_24, fetching pages through NewsViewModel and showing them
 * with NewsListAdapter. initView wires up the back button, the list, the error-view retry,
 * pull-to-refresh and load-more. initData observes the list data and its request state, then shows
 * the skeleton and asks for page 1. The shared page counter decides both which page is requested
 * and how results and errors are shown. It is reset to 1 on the first load, on retry and on
 * refresh, and it goes up by one after each page arrives.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.complete
import com.pellavia.comm.finishMore
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.utils.VideoProxy
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActHours24Binding
import com.pellavia.www.company.fzzx.news.ui.adapter.ListType
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import com.pellavia.www.company.fzzx.news.widget.FastScrollLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.SkeletonProxy
import unnamed.apiState
import unnamed.setPageData

class Hours24Activity : BaseActivity<ActHours24Binding>(), OnRefreshListener {

    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    /**
     * Next page to request. While it is still 1, no page has arrived since the last reset, and
     * showStateView and onError use that to tell a first load from a load-more.
     */
    private var page: Int = 1

    private val mAdapter by lazy { NewsListAdapter(lifecycle, listType = ListType.HOUR_24) }

    /**
     * 骨架代理
     */
    private val mSkeletonProxy by lazy { SkeletonProxy() }

    /**
     * 隐藏骨架
     */
    private fun hideSkeleton() {
        mSkeletonProxy.hide()
    }

    /**
     * 加载数据, [isFirstPage] 为 true 时从第一页开始
     */
    private fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) {
            page = 1
        }
        mModel.getHours24List(page)
    }

    /**
     * 显示骨架
     */
    private fun showSkeleton() {
        mSkeletonProxy.showRecyclerViewSkeleton(binding.recyclerView, lifecycle, mAdapter,
            R.layout.view_news_skeleton)
    }

    /**
     * 显示状态视图
     * [state] 为 LOADING 时显示骨架
     */
    private fun showStateView(state: Int) {
        // LOADING only shows the skeleton and leaves stateView unchanged.
        if (state == StateView.LOADING) {
            showSkeleton()
            return
        }
        // The skeleton is only shown for a first-page load, so only a first-page result hides it.
        if (page == 1) {
            hideSkeleton()
        }
        binding.stateView.setViewState(state)
    }

    override fun initData() {
        mModel.getHours24ListLiveData.apply {
            // Each page is handed to the adapter under the page number it was requested with, and
            // then the counter moves on. For example, once page 1 arrives, page becomes 2, so the
            // next load-more asks for page 2.
            observeInActivity(this@Hours24Activity) {
                //设置分页数据
                mAdapter.setPageData(page, it, { showStateView(StateView.CONTENT) })
                //自增
                page++
            }
            //观察 状态
            state.observeInActivity(this@Hours24Activity) {
                // Errors depend on the counter: when it is 1, the whole screen switches to the
                // ERROR view, whose retry is wired in initView. Otherwise, only the load-more
                // footer reports the failure and the list already shown stays in place.
                apiState(it,
                    onComplete = { binding.refreshLayout.complete() },
                    onError = { _, _ ->
                        if (this@Hours24Activity.page == 1) {
                            showStateView(StateView.ERROR)
                        } else {
                            //显示失败
                            mAdapter.loadMoreModule.loadMoreFail()
                        }
                    },
                    onSuccess = { mAdapter.finishMore(it) },
                    onEmpty = { showStateView(StateView.EMPTY) }
                )
            }
        }
        // The observers are in place before the first request; LOADING puts the skeleton over the
        // list.
        showStateView(StateView.LOADING)
        loadData(true)
    }


    override fun initImmersionBar() {
        val color = getNavigationBarColor()
        //底部颜色
        //默认沉浸式bar
        ImmersionBar.with(this).apply {
            keyboardEnable(true) //解决软键盘与底部输入框冲突问题
            navigationBarColorInt(color)
            // Evaluates to false, so the status bar uses light icons.
            statusBarDarkFont(!true)
            init()
        }
    }

    override fun initView() {
        //防止 800 毫秒内重复点击
        val back = binding.ivBack
        back.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A click counts only if more than 800 ms have passed since the last one that counted.
            // For example, clicks at 0 ms and 500 ms give one back press, and a third at 900 ms
            // gives another. Checkable views skip this check.
            if (currentTimeMillis - back.lastClickTime > 800L || back is Checkable) {
                back.lastClickTime = currentTimeMillis
                onBackPressed()
            }
        }
        binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        VideoProxy.bindRecycler(binding.recyclerView)
        // Retry on the ERROR view, which is shown when the first page fails; it restarts from
        // page 1 with the skeleton.
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            //防止 800 毫秒内重复点击
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.lastClickTime > 800L || view is Checkable) {
                    view.lastClickTime = currentTimeMillis
                    showStateView(StateView.LOADING)
                    loadData(true)
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener(this)
        mAdapter.loadMoreModule.apply {
            // The adapter's load-more module starts the next request before the user reaches the
            // very end of the list.
            preLoadNumber = 2
            setOnLoadMoreListener {
                loadData()
            }
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads from page 1 without the skeleton; onComplete in the state
        // observer ends the refresh.
        loadData(true)
    }


}
