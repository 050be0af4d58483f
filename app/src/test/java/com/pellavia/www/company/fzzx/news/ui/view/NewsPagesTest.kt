/*
 * Checks four list pages fed by the stub server: the 24-hour list, a topic category's list, topic
 * records, and the collections reached from the mine tab. Each test opens its page by route and
 * waits through news for the adapter's expected size. It then checks titles and view types and,
 * for collections, that a long press removes the item both on the server and in the list.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.widget.TextView
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.waitFor
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsPagesTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun hours24ShowsTheNewestFirstWithTheirTime() {
        val activity = open<Hours24Activity>(TheRouter.build("/news/hours24"))
        val adapter = activity.binding.recyclerView.news(10)
        assertEquals("汛期安全提醒：远离河道 注意防范", adapter.data[0].title)
        // Row 0 holds the newest item, and its info text shows only an hour and a minute.
        val time = activity.binding.recyclerView.row(0).findViewById<TextView>(R.id.info_tv).text
        assertTrue(time.matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun specialListShowsTheCategorysTopicsAsTopics() {
        val activity = open<SpecialListActivity>(TheRouter.build("/news/specialList").withInt("ID", 40))
        val adapter = activity.binding.c.news(3)
        // Every topic of category 40 is shown as view type 18, the same type a topic record gets
        // below.
        assertEquals(listOf(18, 18, 18), adapter.data.indices.map { adapter.getItemViewType(it) })
        assertEquals("专题", activity.findViewById<TextView>(com.pellavia.comm.R.id.toolbar_title).text)
    }

    @Test
    fun topicRecordsShowAsTopics() {
        val records = host<RecordListFragment>(TheRouter.build("/news/record").withInt("TYPE", 3))
        val adapter = records.binding.recyclerView.news(2)
        assertEquals(listOf("专题：乡村振兴进行时", "专题：文明城市创建"), adapter.data.map { it.title })
        assertEquals(18, adapter.getItemViewType(1))
    }

    @Test
    fun theMineTabsCollectionsOpenAndALongPressedOneIsTakenOut() {
        // The records route reads its toolbar title from TITLE and its inner list route from DATA
        // in the query.
        TheRouter.build("/news/records?TITLE=我的收藏&DATA=/news/collect").navigation()
        val activity = started<RecordActivity>()
        assertEquals("我的收藏", activity.findViewById<TextView>(com.pellavia.comm.R.id.toolbar_title).text)
        val collections = activity.supportFragmentManager.fragments.filterIsInstance<CollectionListFragment>().first()
        val adapter = collections.binding.recyclerView.news(2)
        // A long press uncollects the first item: the server records id 102 and the list drops to
        // the one remaining item.
        collections.binding.recyclerView.row(0).performLongClick()
        collections.binding.recyclerView.news(1)
        assertEquals(listOf<Any>(102), server.stored("uncollected"))
        assertEquals("直播：市民热线面对面 部门负责人现场答疑", adapter.data.single().title)
    }
}
