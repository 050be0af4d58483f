/*
 * Walks the channel subscription screen from the news home in MainActivity and checks that its
 * changes are saved and reach the home tabs. Clicks go straight to each NameAdapter's item click
 * listener, and names reads a list's channel names, so no layout pass is needed. Columns and city
 * are cleared before the test, which then sets the city to 临川区 to watch it reset.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pellavia.comm.db.AppDatabase
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.www.company.fzzx.comm.view.MainActivity
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsSubColumnAdapter
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.waitFor
import com.pellavia.www.company.yxrm.news.ui.vm.SubscribeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    private val server = startServer()

    @Before
    fun clean() = cleanColumns()

    @After
    fun stop() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun SubscribeActivity.tap(list: RecyclerView, position: Int) {
        // Calls the adapter's item click listener directly with a new, unattached View and the
        // given position.
        val adapter = list.adapter as SubscribeActivity.NameAdapter<Any>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(this), position)
    }

    private fun SubscribeActivity.names(list: RecyclerView) =
        (list.adapter as SubscribeActivity.NameAdapter<*>).data.map { (it as ColumnEntity).channelName }

    @Test
    fun addedAndRemovedChannelsReachTheNewsHome() {
        AppConfig.city = "临川区"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        val tabs = home.binding.tabsRv.adapter as NewsSubColumnAdapter
        waitFor { tabs.data.size == 4 }
        // the news tab offers the subscription entry, the video tab doesn't
        main.select(1)
        assertEquals(View.GONE, main.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single { it.modelId == "161" }.binding.subscribeTv.visibility)
        main.select(0)
        assertEquals(View.VISIBLE, home.binding.subscribeTv.visibility)
        home.binding.subscribeTv.performClick()
        val screen = started<SubscribeActivity>()
        waitFor { screen.binding.myRv.adapter!!.itemCount == 4 }
        assertEquals(listOf("文旅", "教育"), screen.names(screen.binding.channelRv))
        // Adding 文旅 appends it to my channels; removing 本地, the city tab at index 1, also clears
        // AppConfig.city.
        screen.tap(screen.binding.channelRv, 0)
        screen.tap(screen.binding.myRv, 1)
        assertEquals(listOf("推荐", "时政", "民生", "文旅"), screen.names(screen.binding.myRv))
        assertEquals("", AppConfig.city)
        // The second menu lists its own unadded channels, with 本地 back among them after its
        // removal.
        screen.tap(screen.binding.menuRv, 1)
        assertEquals(listOf("临川", "南城", "本地"), screen.names(screen.binding.channelRv))
        // a channel added under a group the menus don't have is still kept
        val model = ViewModelProvider(screen)[SubscribeViewModel::class.java]
        // Waits until every flagBlock entry is true, then calls addUser with group index
        // menus.size, one past the last menu.
        waitFor { model.flagBlock.values.all { it } }
        model.addUser("160", model.menus.size, model.unAddedChannels.indexOfFirst { it.channelName == "教育" })
        // a fixed channel opens instead
        screen.tap(screen.binding.myRv, 0)
        // After the fixed first channel is tapped, the screen finishes, the home shows 5 tabs, and
        // the database keeps both added channels in order.
        waitFor { screen.isFinishing && tabs.data.size == 5 && tabs.data[3].channelName == "文旅" }
        assertEquals(listOf("推荐", "时政", "民生", "文旅", "教育"), AppDatabase.db.columnDao.getAllByModelAndGroups("160", 1)!!.map { it.channelName })
    }
}
