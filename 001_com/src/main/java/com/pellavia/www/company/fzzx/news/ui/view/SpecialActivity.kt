/*
 * Shows one topic's news, led by a sub-column row that holds the topic's classes. loadData
 * requests getSpecialDetails with the current page, topicId and the current value of the adapter's
 * subColumnLiveData. The result observer rebuilds the list with the class row on page 1, appends
 * news on later pages, and advances page. Picking a class, pulling to refresh and tapping retry
 * each restart from page 1.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.complete
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.finishMore
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.databinding.ActSpecialListBinding
import com.pellavia.www.company.fzzx.news.databinding.ViewSpecialPageSkeletonBinding
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import com.pellavia.www.company.fzzx.news.widget.FastScrollLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.apiState

/**
 * A topic: a row of its classes, then its news a page at a time; a picked class reloads the news of
 * that class.
 */
class SpecialActivity : BaseActivity<ActSpecialListBinding>(), OnRefreshListener {

    @JvmField
    var topicId: Int = 0

    /**
     * Next page to request; while it is 1, the next result replaces the whole list, class row
     * included.
     */
    private var page = 1
    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    private val mAdapter by lazy { NewsListAdapter(lifecycle) }

    private fun loadData(isFirstPage: Boolean = false) {
        if (isFirstPage) page = 1
        // The selected class is whatever subColumnLiveData currently holds, so a picked class
        // filters every later page.
        mModel.getSpecialDetails(page, topicId, mAdapter.subColumnLiveData.value)
    }

    override fun initView() {
        binding.c.layoutManager = FastScrollLinearLayoutManager(this)
        binding.c.adapter = mAdapter
        // shown until the first page comes
        mAdapter.setEmptyView(ViewSpecialPageSkeletonBinding.inflate(layoutInflater, binding.c, false).root)
        binding.b.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener(ThrottledClickListener(view, 800L) {
                // Retry switches back to the content view before reloading.
                binding.b.setViewState(StateView.CONTENT)
                loadData(true)
            })
        }
        binding.d.setOnRefreshListener(this)
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadData() }
    }

    override fun initData() {
        mModel.specialDetailsLiveData.observeInActivity(this) { topic ->
            setToolBartTitle(topic.title ?: "")
            val news = topic.newsList.orEmpty()
            // the classes ride in a sub-column row, which posts the picked one to the adapter
            if (page == 1) mAdapter.setList(listOf(NewsEntity(itemType = 13, subCategory = topic.classes)) + news)
            else mAdapter.addData(news)
            // Only this page's news is passed on, never the class row, so load-more is judged by
            // the size of the news list.
            mAdapter.finishMore(news)
            page++
        }
        mModel.specialDetailsLiveData.state.observeInActivity(this) {
            // A failure on page 1 shows the error view; a failure on a later page only marks the
            // load-more as failed.
            apiState(it, onComplete = { binding.d.complete() }, onError = { _, _ ->
                if (page == 1) binding.b.setViewState(StateView.ERROR) else mAdapter.loadMoreModule.loadMoreFail()
            })
        }
        // Each class posted by the row restarts the list from page 1 with that class.
        mAdapter.subColumnLiveData.observe(this) { loadData(true) }
        // Initial load, with whatever class value the adapter holds at this point.
        loadData(true)
    }

    /**
     * Pull-to-refresh restarts from page 1 with the current class.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) = loadData(true)
}
