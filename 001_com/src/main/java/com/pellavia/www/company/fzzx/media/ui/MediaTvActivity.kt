/*
 * Plays live TV channels from a list in one shared video player. initData observes the view
 * model's load state and list, then requests the list for type and channelId; the error view
 * retries that request. Each delivered list refills the adapter and plays its first entry through
 * select, which also marks the played entry so the adapter can highlight it.
 */
package com.pellavia.www.company.fzzx.media.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.media.R
import com.pellavia.www.company.fzzx.media.databinding.ActMediaTvBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import unnamed.BarUtils
import unnamed.ToastUtils
import unnamed.apiState

class MediaTvActivity : BaseActivity<ActMediaTvBinding>(), VideoLifecycleObserver {

    @JvmField
    var type: Int = 5
    @JvmField
    var channelId: Int = 0
    private val mAdapter: MediaTvAdapter by lazy { MediaTvAdapter() }
    /**
     * Internal so DebounceClickListener can call it; built lazily on first access and scoped to
     * this activity by ViewModelProvider.
     */
    internal val mMediaModel: MediaViewModel by lazy {
        ViewModelProvider(this).get(MediaViewModel::class.java)
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColorInt(getNavigationBarColor())
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init()
    }

    override fun initView() {
        // Shifts the toolbar down by the status bar height; the cast requires the toolbar's parent
        // to be a FrameLayout, or it throws.
        binding.toolbarRl.layoutParams = (binding.toolbarRl.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = BarUtils.getStatusBarHeight(this@MediaTvActivity)
        }

        binding.videoPlayer.apply {
            setAutoFullWithSize(true)
            setReleaseWhenLossAudio(false)
            setShowFullAnimation(false)
            setIsTouchWiget(false)
            setShowTopView(false)
            loadCoverImage(R.drawable.default_pic_of_video)
            backButton.visibility = View.GONE
            // Stays disabled until select sets up a channel and enables it.
            isEnabled = false
        }
        // Retry loading from the error state view, ignoring rapid repeated clicks
        binding.stateView.getView(StateView.ERROR)?.let {
            it.setOnClickListener(DebounceClickListener(it, 800L, this))
        }

        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            select(position)
        }


        this.dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(16, 1)
                .showLastDivider()
                .build().addTo(binding.recyclerView)
    }


    override fun initData() {
        // Loading shows the LOADING view; an error toasts the message and shows the ERROR view,
        // whose click retries.
        mMediaModel.tvListLiveData.state.observeInActivity(this) {
            it.apiState(onBefore = {
                showStateView(StateView.LOADING)
            }, onError = { msg, _ ->
                ToastUtils.toast(msg)
                showStateView(StateView.ERROR)
            })
        }

        mMediaModel.tvListLiveData.observeInActivity(this) {
            mAdapter.setList(it)
            // Auto-plays the first channel; an empty list still shows CONTENT, with no channel
            // started.
            if (it.isNotEmpty()) {
                select(0)
            }
            showStateView(StateView.CONTENT)
        }

        mMediaModel.getMediaTvList(type, channelId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun select(position: Int) {
        // Stops any current playback before pointing the shared player at the new channel's URL.
        GSYVideoManager.releaseAllVideos()
        binding.videoPlayer.isEnabled = true
        mAdapter.getItem(position).run {
            binding.videoPlayer.setUp(live_url, false, live_name)
            setToolBartTitle(live_name ?: "", R.color.night_white)
            binding.videoPlayer.startPlayLogic()
        }
        // Clears every flag before setting the chosen one, so exactly one row is highlighted after
        // the full redraw.
        mAdapter.data.forEach { item ->
            item.isSelect = false
        }
        mAdapter.data[position].isSelect = true
        mAdapter.notifyDataSetChanged()
    }

    internal fun showStateView(state: Int) {
        binding.stateView.viewState = state
    }


    /**
     * These bodies only call the VideoLifecycleObserver defaults; the annotations tie them to the
     * resume, pause and destroy events.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onVideoResume() {
        super.onVideoResume()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onVideoPause() {
        super.onVideoPause()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onVideoDestroy() {
        super.onVideoDestroy()
    }


}
