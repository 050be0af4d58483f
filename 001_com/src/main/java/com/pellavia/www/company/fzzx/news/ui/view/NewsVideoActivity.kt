/*
 * Pages through a video column's videos full screen in a ViewPager2, one video per page through
 * NewsVideoFragmentStateAdapter. initData sends the first request. Each result is set or appended,
 * the skeleton is removed, page advances and hasMore is worked out again. Further pages are asked
 * for until the tapped index exists, and then the pager jumps to it. Reaching the last page while
 * hasMore is true asks for the next page.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.databinding.ActNewsVideoBinding
import com.pellavia.www.company.fzzx.news.databinding.ViewVideoSkeletonBinding
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import unnamed.apiState

/**
 * The videos of a video column, one a page, from the tapped one ([index]); the column's next page
 * loads when its last video shows.
 */
class NewsVideoActivity : BaseActivity<ActNewsVideoBinding>(), VideoLifecycleObserver {

    @JvmField
    var columnId: Int = 0

    @JvmField
    var index: Int = 0

    @JvmField
    var modelId: String = ""

    private var page = 1
    /**
     * Stays true while the last result was a full page; a shorter page clears it and ends further
     * loading.
     */
    private var hasMore = true
    private lateinit var mSkeleton: View
    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    private val mAdapter by lazy { NewsVideoFragmentStateAdapter(modelId, columnId, this) }

    private fun loadData() {
        mModel.getNewsList(page, columnId, null)
    }

    override fun initView() {
        // The skeleton is added over the frame until the first result removes it.
        mSkeleton = ViewVideoSkeletonBinding.inflate(layoutInflater, binding.frame, true).root
        binding.viewPager.adapter = mAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With 20 videos loaded, selecting position 19 asks for the next page, but only if
                // the last result was full.
                if (position == mAdapter.itemCount - 1 && hasMore) loadData()
            }
        })
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener(ThrottledClickListener(view, 800L) {
                // The retry hides the error view and asks again for the same page number, because
                // page moves only on success.
                binding.stateView.setViewState(StateView.CONTENT)
                loadData()
            })
        }
    }

    override fun initData() {
        mModel.newsListLiveData.observeInActivity(this) {
            // Page 1 replaces the data and later pages are appended.
            if (page == 1) mAdapter.setData(it) else mAdapter.addData(it)
            // Runs on every result; once the skeleton is gone, the call finds no such child and
            // does nothing.
            binding.frame.removeView(mSkeleton)
            page++
            hasMore = it.size >= PAGE_SIZE
            // pages on to the tapped video, then shows it
            if (mAdapter.itemCount <= index && hasMore) {
                // The tapped video is not loaded yet, so another page is asked for. With index 25
                // and 20 videos loaded, a second page is requested. If the column runs out first,
                // the branch below clamps to the last video.
                loadData()
            } else if (index > 0) {
                // The position is clamped to the last loaded video and index is reset to 0, so
                // later pages do not jump the pager again.
                binding.viewPager.setCurrentItem(index.coerceAtMost(mAdapter.itemCount - 1), false)
                index = 0
            }
        }
        mModel.newsListLiveData.state.observeInActivity(this) {
            // The error view is shown only while no page has arrived; later failures are silent.
            apiState(it, onError = { _, _ -> if (page == 1) binding.stateView.setViewState(StateView.ERROR) }, onEmpty = { binding.stateView.setViewState(StateView.EMPTY) })
        }
        loadData()
    }
}
