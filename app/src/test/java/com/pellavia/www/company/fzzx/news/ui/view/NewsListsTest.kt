/*
 * Covers the news home and news list fragments, and holds the helpers the other screen tests in
 * this package share. started builds the activity the app asked to start last, open navigates a
 * route and returns that activity, and host adds a route's fragment to a bare FragmentActivity.
 * row scrolls a list and returns a bound item, and news waits for a NewsListAdapter to reach a
 * given size. Each test gets a fresh stub server and, before it, an emptied column table and city,
 * because columns saved to the database or a chosen city would change what the home shows.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.db.AppDatabase
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsSubColumnAdapter
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.waitFor
import com.therouter.TheRouter
import com.therouter.router.Navigator
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.NewsServer
import unnamed.AppConfig

/**
 * Takes the latest recorded start intent from the shadow application and runs it through setup;
 * the class comes from the type argument A rather than from the intent.
 */
inline fun <reified A : Activity> started(): A =
    Robolectric.buildActivity(A::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

inline fun <reified A : Activity> open(route: Navigator): A {
    route.navigation()
    return started()
}

/**
 * commitNow attaches the fragment to the content view at once, so its binding is ready when host
 * returns.
 */
fun <F : Fragment> host(route: Navigator): F = route.createFragment<F>()!!.also {
    Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
}

fun RecyclerView.row(position: Int): View {
    // scrollToPosition only requests a layout; idling the main looper for 100 ms lets that layout
    // run, so the holder at position is bound.
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Waits until the adapter is a NewsListAdapter holding exactly size items; any other adapter or
 * size keeps the wait going.
 */
fun RecyclerView.news(size: Int): NewsListAdapter {
    waitFor { (adapter as? NewsListAdapter)?.data?.size == size }
    return adapter as NewsListAdapter
}

/**
 * Runs before tests that read columns, because saved columns and a stored city would otherwise
 * carry over from one test into the next.
 */
fun cleanColumns() {
    runBlocking { AppDatabase.db.columnDao.deleteAll() }
    AppConfig.city = ""
}

@RunWith(RobolectricTestRunner::class)
class NewsListsTest {
    private var server = startServer()

    @Before
    fun clean() = cleanColumns()

    @After
    fun stop() = server.stop()

    @Test
    fun newsHomeKeepsTheServerColumnsAndShowsTheChosenCity() {
        val home = host<NewsFragment>(TheRouter.build("/news/newsIndex").withString("ID", "160").withBoolean("BOOLEAN", true))
        val tabs = home.binding.tabsRv.adapter as NewsSubColumnAdapter
        // The home for model 160 is ready once its tabs hold the server's 4 columns and its menu
        // list holds 7 entries.
        waitFor { tabs.data.size == 4 && home.binding.menusRv.adapter!!.itemCount == 7 }
        assertEquals(listOf("推荐", "本地", "时政", "民生"), tabs.data.map { it.channelName })
        // The database count for model 160 with group arguments 1 and 3 is 8, more than the 4
        // columns shown as tabs.
        assertEquals(8, AppDatabase.db.columnDao.getAllByModelAndGroupsCount("160", 1, 3))
        assertEquals("点击重新定位", home.binding.cityTv.text.toString())
        // the city screen's part
        AppConfig.city = "临川区"
        // Posting a city column under the model's switchCityColumn key replaces the tab at index
        // 1; both the tab and the city label drop the trailing 区 from 临川区.
        LiveEventBus.get("switchCityColumn160", ColumnEntity::class.java).post(ColumnEntity(channelId = 7, channelName = "临川区"))
        waitFor { tabs.data.getOrNull(1)?.channelId == 7 }
        assertEquals("临川", tabs.data[1].channelName)
        assertEquals("临川", home.binding.cityTv.text.toString())
    }

    @Test
    fun aTappedColumnEntryOpensItsListWithEveryItemType() {
        val list = host<NewsListFragment>(TheRouter.build("/news/newsPage").withParcelable("DATA", ColumnEntity(channelId = 1)))
        val adapter = list.binding.recyclerView.news(14)
        // The 14 items of channel 1 include each of these eight view types at least once.
        assertTrue(adapter.data.indices.map { adapter.getItemViewType(it) }.containsAll(listOf(0, 1, 5, 10, 13, 18, 19, 99)))
        // Row 2 holds a nested list of column entries, and its first entry opens that column in
        // NewsListActivity.
        val entries = list.binding.recyclerView.row(2).findViewById<RecyclerView>(R.id.recycler_view)
        entries.row(0).performClick()
        val column = started<NewsListActivity>()
        assertEquals("时政", column.findViewById<android.widget.TextView>(com.pellavia.comm.R.id.toolbar_title).text)
        val fragment = column.supportFragmentManager.findFragmentById(com.pellavia.comm.R.id.container) as NewsListFragment
        val items = fragment.binding.recyclerView.news(11)
        assertEquals(listOf(12, 24, 17), (0..2).map { items.getItemViewType(it) })
    }

    @Test
    fun rowsOfOneTypeEachShowTheirOwnEntries() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = NewsListAdapter(activity.lifecycle).also { list.adapter = it }
        // Five row types that embed a list or a banner, with two items each holding one and two
        // entries, so each row must show its own count rather than one shared by rows of the same
        // type.
        adapter.setList(listOf(1, 12, 17, 19, 24).flatMap { type ->
            (1..2).map { n -> NewsEntity(itemType = type, falshList = List(n) { NewsEntity() }, allmedia = List(n) { NewsMediaEntity() }, imageList = List(n) { "" }) }
        })
        // Each row gets its own view holder, created and bound directly without any layout pass.
        val rows = adapter.data.indices.map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { row -> adapter.bindViewHolder(row, it) }.itemView }
        assertEquals(List(5) { listOf(1, 2) }.flatten(), rows.map {
            // Rows with no nested RecyclerView are read from the ViewPager2 inside the banner view
            // instead.
            it.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: (it.findViewById<ViewGroup>(R.id.banner_view_pager).getChildAt(0) as ViewPager2).adapter!!.itemCount
        })
    }

    @Test
    fun pagesLoadOnToTheLastAndAFailedPageIsAskedAgain() {
        val list = host<NewsListFragment>(TheRouter.build("/news/newsPage").withParcelable("DATA", ColumnEntity(channelId = 1)))
        val adapter = list.binding.recyclerView.news(14)
        val more = adapter.loadMoreModule
        // The first loadMoreToLoading fetches the next page, taking the list from 14 items to 24.
        more.loadMoreToLoading()
        waitFor { adapter.data.size == 24 }
        val port = URI(server.url()).port
        // With the server stopped, the request fails, the status turns Fail and no items are
        // added.
        server.stop()
        more.loadMoreToLoading()
        waitFor { more.loadMoreStatus == LoadMoreStatus.Fail }
        assertEquals(24, adapter.data.size)
        // A new server on the same port answers the retried page with 3 more items, after which
        // the status is End.
        server = NewsServer.start(port)
        more.loadMoreToLoading()
        waitFor { more.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(27, adapter.data.size)
        assertEquals("汛期安全提醒：远离河道 注意防范", adapter.data.last().title)
    }

    @Test
    fun aPickedSubColumnReloadsTheListWithItsNews() {
        val list = host<NewsListFragment>(TheRouter.build("/news/newsPage").withParcelable("DATA", ColumnEntity(channelId = 1)))
        val adapter = list.binding.recyclerView.news(14)
        val subColumns = list.binding.recyclerView.row(3).findViewById<RecyclerView>(R.id.recycler_view)
        subColumns.row(1).performClick()
        list.binding.recyclerView.news(6)
        // The sub-column list sits in row 3; picking its second entry sets subColumnLiveData to 12
        // and reloads the list to 6 items.
        assertEquals(12, adapter.subColumnLiveData.value)
        assertEquals("城市书房延长开放时间至晚十点", adapter.data.last().title)
        // Binds row 3 again so the selected flags are read after the reload, when only the picked
        // entry is selected.
        list.binding.recyclerView.row(3)
        assertEquals(listOf(false, true), (subColumns.adapter as NewsSubColumnAdapter).data.map { it.isSelected })
    }
}
