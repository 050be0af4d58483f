/*
 * Checks small shared rules of the comm module, one per test. The rules are live data that skips
 * stale values, the configured home menu, paging into a load-more adapter, contact order by index,
 * and starting an activity from a fragment that has no host.
 */
package com.pellavia.comm.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.ContactItemComparator
import com.pellavia.comm.entity.ContactItemInterface
import com.pellavia.comm.finishMore
import com.pellavia.comm.livedata.UnPeekLiveData
import com.pellavia.comm.utils.MenuType
import com.pellavia.www.company.fzzx.news.ui.view.LeaderNewsListFragment
import kotlin.math.sign
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.setPageData

@RunWith(RobolectricTestRunner::class)
class CommRulesTest {

    @Test
    fun observersInActivityGetOnlyNewValues() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val liveData = UnPeekLiveData<String>().apply { value = "old" }
        val seen = mutableListOf<String>()
        // The observer is registered after "old" was set, so that value must not reach it.
        liveData.observeInActivity(activity) { seen += it }
        liveData.value = "new"
        // Setting null is not delivered either, so only "new" is seen.
        liveData.value = null
        assertEquals(listOf("new"), seen)
    }

    @Test
    fun homeTabsWithoutIdGetTheNewsAndVideoIds() {
        val menus = AppConfig.instance.menus
        assertEquals(listOf("新闻", "视频", "融媒", "便民", "我的"), menus.map { it.title })
        // The news and video tabs carry ids 160 and 161, while the mine tab has none.
        assertEquals("160", menus.first { it.type == MenuType.NEWS_TAB.value }.id)
        assertEquals("161", menus.first { it.type == MenuType.VIDEO.value }.id)
        assertEquals(null, menus.first { it.type == MenuType.MINE.value }.id)
    }

    /**
     * A minimal adapter with the load-more module, so setPageData and finishMore have a load-more
     * status to move.
     */
    private class Adapter : BaseQuickAdapter<Int, BaseViewHolder>(android.R.layout.simple_list_item_1), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: Int) {}
    }

    @Test
    fun pagesReplaceThenAppendAndAShortPageEndsLoading() {
        val adapter = Adapter().apply { loadMoreModule.setOnLoadMoreListener {} }
        var firstPages = 0
        adapter.setPageData(1, List(10) { it }) { firstPages++ }
        // A page of ten items leaves the status at Complete.
        adapter.finishMore(List(10) { it })
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
        adapter.setPageData(2, listOf(10, 11)) { firstPages++ }
        // A page of two items moves the status to End.
        adapter.finishMore(listOf(10, 11))
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        // Page 1 again replaces the data instead of appending. The callback runs only for page 1,
        // so it is counted twice.
        adapter.setPageData(1, listOf(7)) { firstPages++ }
        assertEquals(listOf(7), adapter.data)
        assertEquals(2, firstPages)
    }

    @Test
    fun contactsWithoutAnIndexCompareAlikeAndBeforeTheOthers() {
        fun item(index: String?) = object : ContactItemInterface { override val itemForIndex = index }
        // By the sign of compare: two null indexes are equal, a null index sorts before a set one
        // either way round, and A sorts before B.
        val pairs = listOf(item(null) to item(null), item(null) to item("A"), item("A") to item(null), item("A") to item("B"))
        assertEquals(listOf(0, -1, 1, -1), pairs.map { (l, r) -> ContactItemComparator().compare(l, r).sign })
    }

    @Test
    fun aDetachedFragmentStartsNothing() {
        // The fragment is never attached, so the application shadow records no started activity.
        LeaderNewsListFragment().startActivity(FragmentActivity::class.java, Bundle())
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
