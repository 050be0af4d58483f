/*
 * Requests a media list and shows it through a state overlay with loading, error with retry, empty
 * and content. A tapped item opens by rebuilding a MediaEntity from its fields for
 * NewsMediaNavigator.
 */
package com.pellavia.www.company.fzzx.media.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.media.R
import com.pellavia.www.company.fzzx.media.databinding.ActMediaListBinding
import unnamed.NewsMediaNavigator
import unnamed.ToastUtils
import unnamed.apiState

/**
 * The items of a media-list entry; a tap opens the item by its media type.
 */
class MediaListActivity : BaseActivity<ActMediaListBinding>() {

    @JvmField
    var type: Int = MediaEntity.LIST
    @JvmField
    var channelId: Int = 0
    private val mAdapter by lazy { MediaListAdapter() }
    private val mModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    override fun initView() {
        setToolBartTitle(R.string.media_list_title)
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                // Retry taps within 800 ms of the last accepted one are ignored, so a quick double
                // tap sends one request.
                if (now - view.lastClickTime > 800L) {
                    view.lastClickTime = now
                    mModel.getMediaList(type, channelId)
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // Inside run, id, logo, name, type and url resolve to the item's own fields. So the item's
        // type, not this screen's, decides how it opens.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position).run { NewsMediaNavigator.start(MediaEntity(id, logo, name, type, url)) }
        }
    }

    override fun initData() {
        // Before and error states come through the state stream, and data arrives separately
        // below.
        mModel.listLiveData.state.observeInActivity(this) {
            it.apiState(onBefore = { showStateView(StateView.LOADING) }, onError = { msg, _ ->
                ToastUtils.toast(msg)
                showStateView(StateView.ERROR)
            })
        }
        mModel.listLiveData.observeInActivity(this) {
            mAdapter.setList(it)
            // An empty result shows the empty state; any data shows the list.
            showStateView(if (it.isEmpty()) StateView.EMPTY else StateView.CONTENT)
        }
        mModel.getMediaList(type, channelId)
    }

    private fun showStateView(state: Int) {
        binding.stateView.setViewState(state)
    }
}
