/*
 * Loads one e-paper article for paperId and contentId through MediaViewModel and switches a
 * StateView between loading, error and content. initData registers the state and data observers
 * before it sends the first request. Tapping the error view sends the same request again.
 */
package com.pellavia.www.company.fzzx.media.ui

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.media.R
import com.pellavia.www.company.fzzx.media.databinding.ActPaperDetailsBinding
import unnamed.ToastUtils
import unnamed.apiState

/**
 * An e-paper article: title, author and text.
 */
class PaperDetailsActivity : BaseActivity<ActPaperDetailsBinding>() {

    @JvmField
    var paperId: Int = 0
    @JvmField
    var contentId: Int = 0
    private val mModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    override fun initView() {
        setToolBartTitle(R.string.media_paper_title)
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                // Taps within 800 ms of the last accepted tap are dropped: if a tap at t is
                // accepted, a tap at t+500 is dropped and one at t+900 sends a request.
                if (now - view.lastClickTime > 800L) {
                    view.lastClickTime = now
                    mModel.getPaperDetails(paperId, contentId)
                }
            }
        }
    }

    override fun initData() {
        mModel.paperLiveData.state.observeInActivity(this) {
            it.apiState(onBefore = { showStateView(StateView.LOADING) }, onError = { msg, _ ->
                ToastUtils.toast(msg)
                showStateView(StateView.ERROR)
            })
        }
        mModel.paperLiveData.observeInActivity(this) {
            binding.titleTv.text = it.title
            binding.authorTv.text = it.author
            // orEmpty renders a null body as empty text.
            binding.contentTv.text = HtmlCompat.fromHtml(it.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The content view replaces the loading view only after the fields are filled.
            showStateView(StateView.CONTENT)
        }
        mModel.getPaperDetails(paperId, contentId)
    }

    private fun showStateView(state: Int) {
        binding.stateView.setViewState(state)
    }
}
