/*
 * Exercises the media screens through TheRouter against a server from startServer: the menu
 * fragment, the TV and FM players, a media list and the paper catalog. Each screen is opened with
 * ID and TYPE extras. A tap is checked by the class and extras of the intent it records, or by the
 * activity started builds from that intent. tap waits for a row to be bound before clicking it,
 * and items runs the main looper until an adapter reaches a count.
 */
package com.pellavia.www.company.fzzx.media

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.www.company.fzzx.media.entity.MediaTvEntity
import com.pellavia.www.company.fzzx.media.ui.MediaFmActivity
import com.pellavia.www.company.fzzx.media.ui.MediaFragment
import com.pellavia.www.company.fzzx.media.ui.MediaListActivity
import com.pellavia.www.company.fzzx.media.ui.MediaTvActivity
import com.pellavia.www.company.fzzx.media.ui.PaperActivity
import com.pellavia.www.company.fzzx.media.ui.PaperDetailsActivity
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.waitFor
import com.therouter.TheRouter
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.NewsServer

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private var server = startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /** The activity the last navigation started, created from its intent. */
    private fun <T : Activity> started(clazz: Class<T>): T {
        // Taking the intent removes it from the application's queue, so the next call sees the
        // activity started after it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(clazz.name, intent.component?.className)
        return Robolectric.buildActivity(clazz, intent).setup().get()
    }

    /**
     * Rows bind only after the data arrives and layout runs, so the click waits for the view
     * holder.
     */
    private fun RecyclerView.tap(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun RecyclerView.items(count: Int) = waitFor { adapter!!.itemCount == count }

    /**
     * Hosts the fragment made by the /media/mediaIndex route in an empty activity; commitNow
     * creates its views before returning, so binding is ready.
     */
    private fun mediaIndex(): MediaFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TheRouter.build("/media/mediaIndex").createFragment<MediaFragment>()!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun menuFromTheServerOpensAnEntryByItsMediaType() {
        val list = mediaIndex().binding.recyclerView
        // The server's menu has five rows; row 1 opens the FM screen with ID 2.
        list.items(5)
        list.tap(1)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaFmActivity::class.java.name, intent.component?.className)
        assertEquals(2, intent.getIntExtra("ID", 0))
        assertEquals(MediaEntity.FM, intent.getIntExtra("TYPE", 0))
    }

    @Test
    fun menuErrorShowsRetryWhichLoadsAgain() {
        // The port is kept so the restarted server answers at the base URL the app already uses.
        val port = URI(server.url()).port
        server.stop()
        val fragment = mediaIndex()
        val state = fragment.binding.stateView
        // With no server the request fails. The test waits for state 1 and the connection-failure
        // toast, then clicks view 1 of the state view to load again. It expects state 0 and five
        // rows.
        waitFor { state.viewState == 1 }
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast())
        server = NewsServer.start(port)
        state.getView(1)!!.performClick()
        fragment.binding.recyclerView.items(5)
        assertEquals(0, state.viewState)
    }

    @Test
    fun tvPlaysTheFirstChannelAndATapSelectsOnlyThatOne() {
        TheRouter.build("/media/tv").withInt("ID", 1).withInt("TYPE", MediaEntity.TV).navigation()
        val tv = started(MediaTvActivity::class.java).binding
        tv.recyclerView.items(3)
        // Reads the selection flags straight from the adapter's entities, so exactly one flagged
        // channel is checked.
        fun selected() = (tv.recyclerView.adapter as BaseQuickAdapter<*, *>).data
            .map { it as MediaTvEntity }.filter { it.isSelect }.map { it.live_name }
        // Opening selects and plays the first channel, files/live/tv/1.m3u8.
        assertEquals(listOf("综合频道"), selected())
        assertEquals(server.url() + "files/live/tv/1.m3u8", tv.videoPlayer.getCurrentUrl())
        assertTrue(tv.videoPlayer.isPlaying)
        // Tapping row 2 moves the flag, the toolbar title and the stream to that channel, 3.m3u8.
        tv.recyclerView.tap(2)
        assertEquals(listOf("影视频道"), selected())
        assertEquals("影视频道", tv.toolbarTitle.text.toString())
        assertEquals(server.url() + "files/live/tv/3.m3u8", tv.videoPlayer.getCurrentUrl())
    }

    @Test
    fun fmListsAudioChannelsAndPlaysTheFirst() {
        TheRouter.build("/media/fm").withInt("ID", 2).withInt("TYPE", MediaEntity.FM).navigation()
        val fm = started(MediaFmActivity::class.java).binding
        // Two channels; the first names the toolbar and plays fm/1.m3u8.
        fm.recyclerView.items(2)
        assertEquals("新闻综合广播 FM101.2", fm.toolbarTitle.text.toString())
        assertEquals(server.url() + "files/live/fm/1.m3u8", fm.videoPlayer.getCurrentUrl())
    }

    @Test
    fun mediaListOpensATappedItemByItsType() {
        TheRouter.build("/media/list").withInt("ID", 3).withInt("TYPE", MediaEntity.LIST).navigation()
        val list = started(MediaListActivity::class.java).binding.recyclerView
        list.items(3)
        // Row 0 of list 3 is a TV entry, so it opens MediaTvActivity with ID 1.
        list.tap(0)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaTvActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra("ID", 0))
    }

    @Test
    fun paperCatalogOpensTheArticle() {
        TheRouter.build("/media/paper").withInt("ID", 4).withInt("TYPE", MediaEntity.PAPER).navigation()
        val pages = started(PaperActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        pages.items(2)
        waitFor { pages.findViewHolderForAdapterPosition(0) != null }
        // a catalog row bound again keeps one divider
        pages.adapter!!.notifyDataSetChanged()
        // Waits for row 0 to be bound again after the full refresh before inspecting its inner
        // list.
        waitFor { pages.findViewHolderForAdapterPosition(0) != null }
        // Each catalog row holds its own RecyclerView of titles under the same recycler_view id.
        val titles = pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, titles.itemDecorationCount)
        titles.tap(0)
        val article = started(PaperDetailsActivity::class.java).binding
        // The article loads after the screen opens, so the title is awaited before the author is
        // read.
        waitFor { article.titleTv.text.toString() == "全市重点项目建设推进会召开" }
        assertEquals("本报记者 李明", article.authorTv.text.toString())
    }
}
