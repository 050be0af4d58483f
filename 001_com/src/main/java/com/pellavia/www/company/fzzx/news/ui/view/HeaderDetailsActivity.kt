/*
 * Shows one subscription account: a header bound with the shared row binding, then two tabbed
 * pages, its news and its QR code, created through the router. The header's button adds or removes
 * the subscription through PartyNumberViewModel. Both results are observed in one loop, and
 * whichever LiveData fires sets the subscribed flag before the header is bound again. showPages is
 * the tab and pager wiring that the leader screen uses as well.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.ui.adapter.SampleFragmentStateAdapter
import com.pellavia.www.company.fzzx.news.databinding.ActHeaderDetailsBinding
import com.pellavia.www.company.fzzx.news.entity.HeaderEntity
import com.pellavia.www.company.fzzx.news.ui.vm.PartyNumberViewModel
import com.therouter.TheRouter
import unnamed.apiState
import unnamed.toast

/**
 * A 订号 account: its head with the subscribe button, then its news and its QR code.
 */
class HeaderDetailsActivity : BaseActivity<ActHeaderDetailsBinding>() {
    @JvmField
    var info = HeaderEntity()

    private val mModel by lazy { ViewModelProvider(this).get(PartyNumberViewModel::class.java) }

    private fun showHead() = binding.head.show(info) {
        // The choice follows the current flag, and a missing id is sent as 0.
        if (it.subscribed) mModel.disHeader(it.id ?: 0) else mModel.addHeader(it.id ?: 0)
    }

    override fun initView() {
        setToolBartTitle(info.name.orEmpty())
        showHead()
        // Both pages are created at once; the !! throws if the router returns no fragment for
        // either route.
        binding.showPages(this, listOf("新闻", "二维码"), listOf(
            TheRouter.build("/news/headerNews").withInt("ID", info.id ?: 0).createFragment()!!,
            TheRouter.build("/news/headerQrCode").withParcelable("DATA", info).createFragment()!!,
        ), PageSelector(this))
    }

    override fun initData() {
        for (data in listOf(mModel.addHeaderLiveData, mModel.disHeaderLiveData)) {
            data.observeInActivity(this) {
                // An identity check tells which request succeeded: a result on addHeaderLiveData
                // means now subscribed, and one on disHeaderLiveData means not.
                info.subscribed = data === mModel.addHeaderLiveData
                showHead()
            }
            // Errors from either request are shown as a toast with the server's message.
            data.state.observeInActivity(this) { apiState(it, onError = { msg, _ -> toast(msg) }) }
        }
    }
}

/**
 * [pages] under tabs of [titles]; a tapped tab is shown through [select].
 */
internal fun ActHeaderDetailsBinding.showPages(
    activity: FragmentActivity, titles: List<String>, pages: List<Fragment>,
    select: (Int) -> Unit = { viewPager.currentItem = it },
) {
    // The layout has three tab views. Titles past the third are ignored, and tabs without a title
    // are hidden: two titles show tab0 and tab1 and hide tab2.
    val tabs = listOf(tabs.tab0, tabs.tab1, tabs.tab2)
    tabs.forEachIndexed { i, tab ->
        tab.visibility = if (i < titles.size) View.VISIBLE else View.GONE
        tab.text = titles.getOrNull(i)
        tab.setOnClickListener(ThrottledClickListener(tab, 800L) { select(i) })
    }
    // the neighbour pages are made at once: LeaderResumeListFragment hears the news page's LEADER_INFO
    viewPager.offscreenPageLimit = 1
    // Pages are keyed by their list position for the adapter.
    viewPager.adapter = SampleFragmentStateAdapter(SparseArray<Fragment>().apply { pages.forEachIndexed { i, page -> put(i, page) } }, activity)
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // Swipes only move the highlight; select runs only for tab taps.
        override fun onPageSelected(position: Int) = tabs.forEachIndexed { i, tab -> tab.isSelected = i == position }
    })
}
