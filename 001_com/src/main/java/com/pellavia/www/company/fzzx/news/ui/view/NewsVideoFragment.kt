/*
 * One page of the video pager. The player is set up from the passed entity in initView, started in
 * onVisible and paused in onInvisible. The full text comes from a details request sent in
 * lazyData. A skeleton fills the content area until the details arrive, and then the HTML content
 * replaces it as compact text.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.databinding.FragNewsVideoBinding
import com.pellavia.www.company.fzzx.news.databinding.ViewVideoManuscriptSkeletonBinding
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel

/**
 * One video of a column: the player (playing while the page shows), the title and the video's text,
 * loaded the first time the page shows.
 */
class NewsVideoFragment : BaseFragment<FragNewsVideoBinding>() {

    @JvmField
    var entity: NewsEntity? = null

    @JvmField
    var columnId: Int = 0

    @JvmField
    var modelId: String = ""

    private lateinit var mSkeleton: View
    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }

    override fun initView() {
        binding.titleTv.text = entity?.title
        binding.videoPlayer.setUp(entity?.url, true, entity?.title)
        // The player's top bar is hidden on this page.
        binding.videoPlayer.setShowTopView(false)
        mSkeleton = ViewVideoManuscriptSkeletonBinding.inflate(layoutInflater, binding.contentLl, true).root
    }

    override fun initData() {
        mModel.detailsLiveData.observeInFragment(this) {
            binding.contentLl.removeView(mSkeleton)
            // fromHtml with FROM_HTML_MODE_COMPACT needs API 24; trim removes whitespace at both
            // ends of the rendered text.
            binding.manuscriptTv.text = Html.fromHtml(it.content ?: "", Html.FROM_HTML_MODE_COMPACT).trim()
        }
    }

    override fun lazyData() {
        // A missing entity asks for id 0.
        mModel.getNewsDetails(entity?.id ?: 0)
    }

    override fun onVisible() = binding.videoPlayer.startPlayLogic()

    override fun onInvisible() = binding.videoPlayer.onVideoPause()
}
