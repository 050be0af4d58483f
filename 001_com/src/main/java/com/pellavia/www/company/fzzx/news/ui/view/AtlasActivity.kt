/*
 * Photo set viewer. loadData shows the loading state and asks NewsViewModel for the details of
 * contentId. The details observer fills the pager with the images and keeps the title.
 * onPageSelected and the observer both refresh the counter line. A request error shows the error
 * view, whose click retries through loadData.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.loadURI
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActAtlasBinding
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import unnamed.apiState

/**
 * A photo set: its pictures one a page, with the page number and the set's title.
 */
class AtlasActivity : BaseActivity<ActAtlasBinding>() {

    @JvmField
    var contentId: Int = 0

    /**
     * Kept so page changes can show the title without the details.
     */
    private var title = ""
    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    private val mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_atlas_image) {
        override fun convert(holder: BaseViewHolder, item: String) = holder.getView<SimpleDraweeView>(R.id.image_iv).loadURI(item)
    }

    private fun showInfo(position: Int) {
        // With five images on the first page this reads "1/5" followed by the title.
        binding.infoTv.text = "${position + 1}/${mAdapter.itemCount}  $title"
    }

    private fun loadData() {
        binding.stateView.setViewState(StateView.LOADING)
        mModel.getNewsDetails(contentId)
    }

    override fun initView() {
        binding.viewPager.adapter = mAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showInfo(position)
        })
        // If the state view has no error view there is no retry. Clicks within 800 ms are ignored.
        binding.stateView.getView(StateView.ERROR)?.let { view -> view.setOnClickListener(ThrottledClickListener(view, 800L) { loadData() }) }
    }

    override fun initData() {
        mModel.detailsLiveData.observeInActivity(this) {
            title = it.title ?: ""
            // Null images clear the pager, and the state below becomes EMPTY.
            mAdapter.setList(it.images)
            binding.stateView.setViewState(if (it.images.isNullOrEmpty()) StateView.EMPTY else StateView.CONTENT)
            // Called here because the count and the title just changed while the current page may
            // not.
            showInfo(binding.viewPager.currentItem)
        }
        mModel.detailsLiveData.state.observeInActivity(this) {
            apiState(it, onError = { _, _ -> binding.stateView.setViewState(StateView.ERROR) })
        }
        // Runs after the observers are registered, so the first result is seen.
        loadData()
    }
}
