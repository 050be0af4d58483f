/*
 * Covers search with its history, city location, the leaders pages and party accounts, each
 * against a stub server started for the test. The helpers read a BaseQuickAdapter's data, map
 * columns to their names, find the first fragment of a type in an activity, and take the next
 * started intent while asserting that it targets SearchListActivity. search opens the search
 * screen with an optional hint and waits until list d has its 6 entries, so every search test
 * starts from a loaded screen.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.www.company.fzzx.mine.logIn
import com.pellavia.www.company.fzzx.mine.tap
import com.pellavia.www.company.fzzx.mine.toast
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.entity.HeaderEntity
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.waitFor
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CityManager
import unnamed.SearchHistory

@RunWith(RobolectricTestRunner::class)
class SearchCityLeaderTest {
    private val server = startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /**
     * Reads the raw adapter data rather than itemCount, so empty views and load-more footers are
     * not counted.
     */
    private val RecyclerView.items get() = (adapter as BaseQuickAdapter<*, *>).data

    /**
     * Items that are not columns, such as history strings, are kept as they are.
     */
    private fun RecyclerView.names() = items.map { (it as? ColumnEntity)?.channelName ?: it }

    private inline fun <reified F> FragmentActivity.page() = supportFragmentManager.fragments.filterIsInstance<F>().first()

    /**
     * Consumes the intent it reads, so each call pairs with exactly one search.
     */
    private fun searched() = shadowOf(app).nextStartedActivity.also { assertEquals(SearchListActivity::class.java.name, it.component!!.className) }

    private fun search(hint: String? = null) =
        open<SearchActivity>(TheRouter.build("/news/search").withString("DATA", hint)).also { s -> waitFor { s.binding.d.items.size == 6 } }

    @Test
    fun aSearchForTheHintShowsItsNews() {
        // The field is left empty, so the search action searches the 公交 hint, and the results page
        // shows that term's 2 news.
        search("公交").binding.f.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = Robolectric.buildActivity(SearchListActivity::class.java, searched()).setup().get()
        val news = results.page<SearchListFragment>().binding.recyclerView.news(2)
        assertEquals(listOf("市区新增三条公交线路 下月起开通运营", "高铁站至市中心公交专线开通"), news.data.map { it.title })
    }

    @Test
    fun historyKeepsTheNewestFirstOnceEachAndClears() {
        // Empties the stored history so the history list starts with no entries.
        SearchHistory.searchHistory = ""
        var screen = search()
        // With no hint and no text, the search is refused with a toast.
        screen.binding.f.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", toast())
        // Row 0 of list d holds the term 公交, and tapping it searches that term.
        screen.binding.d.row(0).performClick()
        assertEquals("公交", searched().getStringExtra("DATA"))
        screen = search()
        screen.binding.f.setText("公园")
        screen.binding.f.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        searched()
        screen = search()
        // The newest search comes first, so 公园 is listed before 公交.
        assertEquals(listOf("公园", "公交"), screen.binding.c.names())
        // Searching 公交 again moves it to the front instead of adding a second entry.
        screen.binding.c.row(1).performClick()
        assertEquals("公交", searched().getStringExtra("DATA"))
        screen = search()
        assertEquals(listOf("公交", "公园"), screen.binding.c.names())
        // Tapping b clears the stored history and hides group g.
        screen.binding.b.tap()
        assertEquals(View.GONE, screen.binding.g.visibility)
        assertEquals(listOf<String>(), SearchHistory.getSearchHistory())
    }

    @Test
    fun theLocatedCityIsChosenForTheNewsHomeAndAnUnlistedOneIsToldOf() {
        // Grants location permissions and sets a last known GPS fix, which the location screen
        // resolves to 临川.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 27.95; longitude = 116.36 })
        var chosen: ColumnEntity? = null
        val observer = Observer<ColumnEntity> { chosen = it }
        // Observes the city column posted for model 160; the observer is removed below so it does
        // not outlive the test.
        LiveEventBus.get("switchCityColumn160", ColumnEntity::class.java).observeForever(observer)
        val route = TheRouter.build("/news/location").withString("modelid", "160")
        // a slow network: the city is asked for before the cities have come
        val city = synchronized(server) {
            open<LocationActivity>(route).also {
                it.binding.d.tap()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // The list holds 2 cities, and label b shows the located one starting with 临川.
        waitFor { city.binding.e.items.size == 2 && city.binding.b.text.startsWith("临川") }
        assertEquals(listOf("临川区", "南城县"), city.binding.e.names())
        // Tapping d now picks the listed city: the screen finishes, CityManager stores 临川区 and
        // column 7 is posted on the bus.
        city.binding.d.tap()
        waitFor { city.isFinishing }
        LiveEventBus.get("switchCityColumn160", ColumnEntity::class.java).removeObserver(observer)
        assertEquals("临川区", CityManager.getCity())
        assertEquals(7, chosen?.channelId)
        // This time label b shows 抚州, which is not in the list, so tapping d raises a toast
        // instead of choosing a city.
        val other = open<LocationActivity>(route)
        waitFor { other.binding.b.text == "抚州" }
        other.binding.d.tap()
        assertEquals("城市列表里没有 抚州市", toast())
    }

    @Test
    fun leadersPageOnAndOneOpensWithNewsResumeAndProfile() {
        val leaders = open<LeaderActivity>(TheRouter.build("/news/leader"))
        // The first page gives 10 leaders, and one load-more adds the last 2 and sets the status
        // to End.
        waitFor { leaders.binding.c.items.size == 10 }
        val more = (leaders.binding.c.adapter as LeaderAdapter).loadMoreModule
        more.loadMoreToLoading()
        waitFor { leaders.binding.c.items.size == 12 && more.loadMoreStatus == LoadMoreStatus.End }
        // Opening a leader fills the header name, a 3-entry resume and 3 news; actionTv then opens
        // the profile.
        leaders.binding.c.row(0).tap()
        val leader = started<LeaderDetailsActivity>()
        val resume = leader.page<LeaderResumeListFragment>().binding.recyclerView
        waitFor { leader.binding.head.nameTv.text == "陈立新" && resume.items.size == 3 }
        assertEquals(3, leader.page<LeaderNewsListFragment>().binding.recyclerView.news(3).data.size)
        leader.binding.head.actionTv.tap()
        val profile = started<LeaderInfoActivity>()
        waitFor { profile.binding.nameTv.text == "陈立新" }
        assertEquals("江西南昌", profile.binding.hometownTv.text.toString())
    }

    @Test
    fun accountsAreSubscribedFoundUnsubscribedAndOpened() {
        logIn(server)
        TheRouter.build("/news/partyNumber/needLogin").navigation()
        val accounts = started<PartyNumberActivity>()
        val list = accounts.binding.recyclerView
        // tab1 lists 5 accounts, and subscribing the first one flips only its subscribed flag.
        accounts.binding.tabs.tab1.tap()
        waitFor { list.items.size == 5 }
        list.row(0).findViewById<View>(R.id.action_tv).tap()
        waitFor { list.items.map { (it as HeaderEntity).subscribed } == listOf(true, false, false, false, false) }
        // tab0 lists the one subscribed account; unsubscribing it empties the data and leaves
        // itemCount at 1 for the empty view.
        accounts.binding.tabs.tab0.tap()
        waitFor { list.items.size == 1 }
        list.row(0).findViewById<View>(R.id.action_tv).tap()
        waitFor { list.items.isEmpty() && list.adapter!!.itemCount == 1 } // the empty view
        // Searching 文旅 narrows the list to one account, which opens its details page.
        accounts.binding.searchEt.setText("文旅")
        accounts.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.items.size == 1 }
        list.row(0).performClick()
        val details = started<HeaderDetailsActivity>()
        assertEquals("抚州文旅", details.binding.head.nameTv.text)
        val news = details.page<HeaderNewsListFragment>().binding.recyclerView.news(3)
        assertEquals("视频｜夜游古城 灯火璀璨", news.data.last().title)
        // actionTv subscribes from the details header and its text turns to 已订阅; tab1 moves the
        // pager to page 1, which holds the QR code fragment.
        details.binding.head.actionTv.tap()
        waitFor { details.binding.head.actionTv.text == "已订阅" }
        details.binding.tabs.tab1.tap()
        assertEquals(1, details.binding.viewPager.currentItem)
        assertEquals("扫一扫，关注抚州文旅", details.page<HeaderQrCodeFragment>().binding.nameTv.text)
    }
}
