/*
 * Shows the media menu as a two-column grid and moves a state view between loading, content and
 * error as the view model reports progress. initData observes the menu data and its request state,
 * and initView sets up the grid, its spacing, item navigation and a throttled retry. The menu is
 * fetched by getMediaMenu from lazyData, onRefresh and the retry listener.
 */
package com.pellavia.www.company.fzzx.media.ui

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.gyf.immersionbar.ImmersionBar
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.media.R
import com.pellavia.www.company.fzzx.media.databinding.FragMediaBinding
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.apiState
import unnamed.NewsMediaNavigator
import unnamed.Refreshable
import unnamed.ThemeAware
import unnamed.toast
import kotlin.lazy

class MediaFragment : BaseFragment<FragMediaBinding>(),
    Refreshable,
    ThemeAware {

    /**
     * Scoped to this fragment by ViewModelProvider(this), and internal so that
     * ThrottledClickListener can call getMediaMenu on it.
     */
    internal val mMediaModel: MediaViewModel by lazy {
        ViewModelProvider(this)[MediaViewModel::class.java]
    }

    /**
     * Colours the navigation bar with the skin's white and keeps light status bar icons, since
     * statusBarDarkFont is false.
     */
    override fun initImmersionBar() {
        val color = SkinHelper.getColor(R.color.white)
        ImmersionBar.with(this)
            .navigationBarColorInt(color)
            .statusBarDarkFont(false)
            .init()
    }

    private val mAdapter: MediaAdapter by lazy { MediaAdapter() }

    private fun showStateView(state: Int) {
        binding.stateView.setViewState(state)
    }

    override fun initData() {
        mMediaModel.run {
            // Each delivered menu replaces the adapter's whole list before content is shown, so an
            // empty list still shows the content view.
            this.menuLiveData.observeInFragment(this@MediaFragment) {
                mAdapter.setList(it)
                showStateView(StateView.CONTENT)
            }
            this.menuLiveData.state.observeInFragment(this@MediaFragment) {
                // Shows loading before the call; on error, toasts the message and shows the error
                // view.
                it.apiState(
                    onBefore = {
                        showStateView(StateView.LOADING)
                    },
                    onError = { s, i ->
                        s.toast()
                        showStateView(StateView.ERROR)
                    })
            }
        }
    }

    override fun initView() {
        // 重试按钮，点击后重新加载菜单
        binding.stateView.getView(StateView.ERROR)?.let {
            it.setOnClickListener(ThrottledClickListener(view = it, fragment = this))
        }
        binding.recyclerView.run {
            // Vertical scrolling is switched off, so the grid never scrolls on its own.
            layoutManager = object : GridLayoutManager(requireContext(), 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = mAdapter
        }
        // Transparent 18-unit dividers, also after the last row and on both sides, give spacing
        // around every cell.
        requireContext().dividerBuilder()
            .color(Color.TRANSPARENT)
            .size(18, 1)
            .showLastDivider()
            .showSideDividers()
            .build().addTo(binding.recyclerView)

        mAdapter.setOnItemClickListener { _, _, position ->
            NewsMediaNavigator.start(mAdapter.getItem(position))
        }
    }

    override fun lazyData() {
        mMediaModel.getMediaMenu()
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun onRefresh() {
        mMediaModel.getMediaMenu()
    }

    override fun onTheme() {
        binding.iconIv.setColorFilter(
            SkinHelper.getColor(R.color.media_icon)
        )
    }
}
