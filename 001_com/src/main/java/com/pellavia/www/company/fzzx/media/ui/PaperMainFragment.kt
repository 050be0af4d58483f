package com.pellavia.www.company.fzzx.media.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.media.databinding.FragPaperMainBinding
import com.pellavia.www.company.fzzx.media.databinding.ViewPaperSkeletonBinding
import unnamed.ToastUtils
import unnamed.apiState

/**
 * The catalog of an e-paper issue: its pages with their article titles.
 */
class PaperMainFragment : BaseFragment<FragPaperMainBinding>() {

    /**
     * Shown as a column of a home tab (it then sets the bars itself) rather than inside PaperActivity.
     */
    @JvmField
    var isColumn: Boolean = false

    /**
     * The issue; 0 is the newest.
     */
    @JvmField
    var parentId: Int = 0
    @JvmField
    var channelId: Int = 0
    private val mAdapter by lazy { CatalogAdapter() }
    private val mModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // The skeleton of a page stands in the empty list while the catalog loads.
        mAdapter.setEmptyView(ViewPaperSkeletonBinding.inflate(layoutInflater, binding.recyclerView, false).root)
        binding.stateView.getView(StateView.ERROR)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - view.lastClickTime > 800L) {
                    view.lastClickTime = now
                    lazyData()
                }
            }
        }
    }

    override fun initData() {
        mModel.catalogLiveData.state.observeInFragment(this) {
            it.apiState(onBefore = { showStateView(StateView.CONTENT) }, onError = { msg, _ ->
                ToastUtils.toast(msg)
                showStateView(StateView.ERROR)
            })
        }
        mModel.catalogLiveData.observeInFragment(this) {
            mAdapter.setList(it)
            showStateView(if (it.isEmpty()) StateView.EMPTY else StateView.CONTENT)
        }
    }

    override fun lazyData() {
        mModel.getPaperCatalog(channelId, parentId)
    }

    override fun immersionBarEnabled(): Boolean = isColumn

    private fun showStateView(state: Int) {
        binding.stateView.setViewState(state)
    }
}
