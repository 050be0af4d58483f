/*
 * Shows the media menu as a two-column grid, with a state view that switches between loading,
 * content and error. The view model's menu request starts from lazyData, onRefresh and a click on
 * the error view. Its results come back through menuLiveData and that data's state, both observed
 * in initData, which fill the adapter and pick the state view. Tapping an item passes that item to
 * NewsMediaNavigator. The skin colours are applied to the system bars and to one icon.
 */
package com.pellavia.www.company.yxrm.media.ui

import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.yxrm.media.R
import com.pellavia.www.company.yxrm.media.databinding.FragMediaBinding
import unnamed.NewsMediaNavigator
import unnamed.Refreshable
import unnamed.SkinSwitchListener
import unnamed.ToastUtils
import unnamed.apiState

/**
 * 媒资主页
 */
@Route(path = "/media/mediaIndex")
class MediaFragment : BaseFragment<FragMediaBinding>(), Refreshable, SkinSwitchListener {

    /**
     * Created on first use and scoped to this fragment, so every request and observer here works
     * with the same view model.
     */
    private val mMediaModel: MediaViewModel by lazy {
        ViewModelProvider(this)[MediaViewModel::class.java]
    }

    private val mAdapter: MediaAdapter by lazy {
        MediaAdapter()
    }

    /**
     * 显示状态视图
     */
    private fun showStateView(state: Int) {
        binding.c.setViewState(state)
    }

    /**
     * This call only starts the request; the list and the state view are updated by the observers
     * registered in initData.
     */
    override fun lazyData() {
        mMediaModel.getMediaMenu()
    }

    override fun initData() {
        with(mMediaModel) {

            // A successful result replaces the whole adapter list and then switches the state view
            // to CONTENT.
            menuLiveData.observeInFragment(this@MediaFragment) {
                mAdapter.setList(it)
                showStateView(StateView.CONTENT)
            }

            // The first callback passed to apiState shows LOADING, and onError shows the message
            // as a toast and switches to ERROR.
            menuLiveData.state.observeInFragment(this@MediaFragment) { state ->
                apiState(state, {

                    showStateView(StateView.LOADING)

                }, onError = { msg, _ ->

                    ToastUtils.toast(msg)
                    showStateView(StateView.ERROR)

                })
            }

        }
    }

    override fun initImmersionBar() {
        // The navigation bar takes the skin's white colour, and statusBarDarkFont(false) keeps
        // light status bar icons.
        val currentColor = SkinHelper.getColor(R.color.white)
        ImmersionBar.with(this).apply {

            navigationBarColorInt(currentColor)
            statusBarDarkFont(false)

        }.init()
    }

    override fun initView() {

        // The ERROR view is the state shown when loading fails (see onError), so clicking it
        // retries the menu request.
        binding.c.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener {
                // For example, clicks at 1000 ms and 1500 ms are 500 ms apart, so the second is
                // ignored unless the view is Checkable.
                val currentTimeMillis = System.currentTimeMillis()
                // 800 毫秒内的重复点击不处理
                if (currentTimeMillis - view.lastClickTime > 800L || view is Checkable) {
                    // The time is stored only for accepted clicks, so the 800 ms gap is measured
                    // from the last retry.
                    view.lastClickTime = currentTimeMillis
                    // 重新加载数据
                    mMediaModel.getMediaMenu()
                }
            }
        }

        binding.d.apply {
            // The grid uses two columns and never scrolls vertically by itself.
            layoutManager = object : GridLayoutManager(requireContext(), 2) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = mAdapter
        }

        // 设置分隔布局
        DividerDecoration.builder(requireContext())
            .color(0)
            .size(18, 1)
            .showLastDivider()
            .showSideDividers()
            .build()
            .addTo(binding.d)

        mAdapter.setOnItemClickListener { _, _, position ->
            NewsMediaNavigator.start(mAdapter.getItem(position))
        }
    }

    override fun onRefresh() {
        mMediaModel.getMediaMenu()
    }

    override fun onTheme() {
        // The tint is read from the skin each time, so a theme change recolours the icon.
        binding.b.setColorFilter(SkinHelper.getColor(R.color.media_icon))
    }

    override fun immersionBarEnabled(): Boolean = true
}
