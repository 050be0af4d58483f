/*
 * Shows the search results of one content type and holds showNewsPages, a shared helper that wires
 * a paged news list to a fragment. The fragment builds its adapter, passing 18 for type 3 and null
 * otherwise, and gives the helper a loader that calls getSearchList. The helper returns a function
 * that restarts from page 1, which lazyData runs. Inside the helper, one local page counter is
 * shared by the loader, the data observer that advances it, and the state observer that uses it to
 * choose between the full error view and a load-more failure.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.complete
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.finishMore
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.databinding.FragNewsListBinding
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import com.pellavia.www.company.fzzx.news.widget.FastScrollLinearLayoutManager
import unnamed.apiState
import unnamed.setPageData

/**
 * What [searchText] finds of one [type] (1 news, 2 videos, 3 topics), a page at a time.
 */
class SearchListFragment : BaseFragment<FragNewsListBinding>() {
    @JvmField
    var type = 1

    @JvmField
    var searchText = ""

    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    /**
     * Assigned in initData; if lazyData ran before initData, reading this lateinit would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var firstPage: () -> Unit

    override fun initView() {}

    override fun initData() {
        firstPage = showNewsPages(NewsListAdapter(lifecycle, if (type == 3) 18 else null), mModel.getSearchListLiveData) {
            mModel.getSearchList(it, searchText, type)
        }
    }

    override fun lazyData() = firstPage()
}

/**
 * The news [load] asks for a page at a time and [data] brings, in [adapter]; refresh and retry
 * start again. Answers the load of the first page.
 */
internal fun BaseFragment<FragNewsListBinding>.showNewsPages(
    adapter: NewsListAdapter, data: StateLiveData<List<NewsEntity>>, load: (page: Int) -> Unit,
): () -> Unit {
    // Captured by every closure below; it always names the next page to request.
    var page = 1
    // Resets the counter before asking, so the answer is treated as a first page and an error
    // shows the full error view.
    val firstPage = {
        page = 1
        load(1)
    }
    binding.recyclerView.layoutManager = FastScrollLinearLayoutManager(requireContext())
    binding.recyclerView.adapter = adapter
    binding.stateView.getView(StateView.ERROR)?.let { view ->
        view.setOnClickListener(ThrottledClickListener(view, 800L) {
            binding.stateView.setViewState(StateView.LOADING)
            firstPage()
        })
    }
    binding.refreshLayout.setOnRefreshListener { firstPage() }
    // page already points past the last page received, so no increment is needed here.
    adapter.loadMoreModule.setOnLoadMoreListener { load(page) }
    data.observeInFragment(this) {
        adapter.setPageData(page, it) { binding.stateView.setViewState(StateView.CONTENT) }
        // Advanced only after the adapter has taken the page: page 1 arrives, the counter becomes
        // 2, and the next load-more requests page 2.
        page++
    }
    data.state.observeInFragment(this) {
        apiState(it, onComplete = { binding.refreshLayout.complete() }, onError = { _, _ ->
            if (page == 1) binding.stateView.setViewState(StateView.ERROR) else adapter.loadMoreModule.loadMoreFail()
        }, onSuccess = { list -> adapter.finishMore(list) }, onEmpty = { binding.stateView.setViewState(StateView.EMPTY) })
    }
    // Loading shows until the first answer; no request is made until the returned function is
    // called.
    binding.stateView.setViewState(StateView.LOADING)
    return firstPage
}
