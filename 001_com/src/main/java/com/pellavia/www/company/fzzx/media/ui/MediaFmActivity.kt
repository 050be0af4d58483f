/*
 * Lists an FM entry's audio channels and plays the chosen one in the top player. The list request
 * drives a state overlay: loading before the request, error with a tappable retry, and content
 * once data arrives. A non-empty list auto-selects its first channel. Selecting releases every
 * player first, so one stream plays at a time. The activity implements VideoLifecycleObserver's
 * pause, resume and release hooks for its players.
 */
package com.pellavia.www.company.fzzx.media.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.media.R
import com.pellavia.www.company.fzzx.media.databinding.ActMediaTvBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import unnamed.ToastUtils
import unnamed.apiState

/**
 * Audio channels of an FM entry; the selected one plays (the TV screen's layout, with a cover).
 */
class MediaFmActivity : BaseActivity<ActMediaTvBinding>(), VideoLifecycleObserver {

    @JvmField
    var type: Int = MediaEntity.FM
    @JvmField
    var channelId: Int = 0
    private val mAdapter by lazy { MediaFMAdapter() }
    private val mModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    override fun initView() {
        binding.videoPlayer.apply {
            setShowTopView(false)
            loadCoverImage(R.drawable.default_pic_of_video)
            backButton.visibility = View.GONE
            // Enabled again in select, once a channel has been set up.
            isEnabled = false
        }
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                // Taps within 800 ms of the last accepted one are ignored; a second tap 500 ms
                // later sends no request.
                if (now - view.lastClickTime > 800L) {
                    view.lastClickTime = now
                    mModel.getMediaList(type, channelId)
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> select(position) }
        this.dividerBuilder().color(Color.TRANSPARENT).size(16, 1).showLastDivider().build().addTo(binding.recyclerView)
    }

    override fun initData() {
        mModel.listLiveData.state.observeInActivity(this) {
            it.apiState(onBefore = { showStateView(StateView.LOADING) }, onError = { msg, _ ->
                ToastUtils.toast(msg)
                showStateView(StateView.ERROR)
            })
        }
        mModel.listLiveData.observeInActivity(this) {
            mAdapter.setList(it)
            if (it.isNotEmpty()) select(0)
            // An empty list still shows the content state rather than the empty one.
            showStateView(StateView.CONTENT)
        }
        mModel.getMediaList(type, channelId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun select(position: Int) {
        // Releasing all players first stops the previous channel before the new one is set up.
        GSYVideoManager.releaseAllVideos()
        binding.videoPlayer.isEnabled = true
        mAdapter.getItem(position).run {
            binding.videoPlayer.setUp(url, false, name)
            setToolBartTitle(name ?: "", R.color.night_white)
            binding.videoPlayer.startPlayLogic()
        }
        // Only the chosen position is marked selected, and the whole list is redrawn to move the
        // highlight.
        mAdapter.data.forEachIndexed { i, item -> item.isSelect = i == position }
        mAdapter.notifyDataSetChanged()
    }

    private fun showStateView(state: Int) {
        binding.stateView.viewState = state
    }
}
