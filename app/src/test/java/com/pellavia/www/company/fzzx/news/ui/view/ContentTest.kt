/*
 * Drives the news content screens (article details, photo set, live page, topic, video column and
 * web tab) against a stub news server started for each test and stopped after it. Each test opens
 * a screen through its router path or the media navigator and waits for the server's data to reach
 * the views. It then acts on the views as a user would and checks both what is shown and what the
 * server recorded. Dialog picks go through the list of the latest MaterialDialog, and server
 * records are read with stored, which waits for their count first.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.mine.item
import com.pellavia.www.company.fzzx.mine.logIn
import com.pellavia.www.company.fzzx.mine.tap
import com.pellavia.www.company.fzzx.mine.toast
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.waitFor
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.NewsMediaNavigator

@RunWith(RobolectricTestRunner::class)
class ContentTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    /**
     * Clicks the row at index in the list of the dialog shown last; item lays the window out at
     * 1080 by 1920 first, so that row's view holder exists.
     */
    private fun pick(index: Int) = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().item(index).performClick()

    /**
     * Waits until the server holds exactly size records of kind and returns the newest one, so
     * each check also pins how many were sent: stored("comment", 1) only passes while exactly one
     * comment has arrived.
     */
    private fun stored(kind: String, size: Int): Map<*, *> {
        waitFor { server.stored(kind).size == size }
        return server.stored(kind).last() as Map<*, *>
    }

    @Test
    fun anArticleTakesCommentsReportsAndShares() {
        val article = open<NewsDetailsActivity>(TheRouter.build("/news/details").withInt("ID", 101).withBoolean("BOOLEAN", false))
        // The article itself loads in the web view, and the wait ends once its URL carries
        // contentid 101 from the route's ID extra.
        waitFor { article.mWebProxy.mAgentWeb.webCreator.webView.url?.endsWith("smapp/article?contentid=101") == true }
        assertEquals(View.VISIBLE, article.binding.listenTv.visibility)
        article.binding.commentEt.setText("路修得真好")
        // No user is logged in yet, so sending only raises the login prompt toast.
        article.binding.sendTv.tap()
        waitFor { toast() == "请先登录" }
        logIn(server)
        // After login, a blank comment is refused with a toast; the single comment counted below
        // shows it never reached the server.
        article.binding.commentEt.setText(" ")
        article.binding.sendTv.tap()
        assertEquals("请输入评论内容", toast())
        article.binding.commentEt.setText("路修得真好")
        article.binding.sendTv.tap()
        // The comment carries its text, the article id from the route and channel id "1", all as
        // strings, and a matching comment event is logged next to it.
        assertEquals(listOf("路修得真好", "101", "1"), stored("comment", 1).run { listOf(get("content"), get("contentid"), get("channelId")) })
        assertEquals(listOf("comment", "101", "路修得真好"), stored("event", 1).run { listOf(get("type"), get("id"), get("content")) })
        waitFor { toast() == "评论成功" }
        // the last reason, "other", asks for one
        article.binding.reportTv.tap()
        // Index 4 is the last reason, which opens a second dialog with a text field; that text is
        // sent as the report content.
        pick(4)
        val input = ShadowDialog.getLatestDialog() as MaterialDialog
        (input.getCustomView() as EditText).setText("标题与内容不符")
        input.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("标题与内容不符", stored("report", 1)["content"])
        // The toolbar menu opens the share list, and its first entry records WECHAT as the
        // platform for article 101.
        article.findViewById<View>(com.pellavia.comm.R.id.toolbar_menu_iv).performClick()
        pick(0)
        assertEquals(listOf("WECHAT", "101"), stored("share", 1).run { listOf(get("platform"), get("contentid")) })
    }

    @Test
    fun aPhotoSetShowsItsPicturesAndALiveItsPage() {
        // The screen is chosen from contentType: ATLAS starts AtlasActivity, and LIVE starts
        // LiveActivity loading the entity's url.
        NewsMediaNavigator.start(NewsEntity(id = 2, contentType = NewsEntity.ATLAS))
        val atlas = started<AtlasActivity>()
        waitFor { atlas.binding.viewPager.adapter!!.itemCount == 3 }
        // The caption joins the 1-based page, the picture count and the title, so the first of
        // three pictures reads "1/3".
        assertEquals("1/3  图集｜老街焕新颜 夜市烟火气回来了", atlas.binding.infoTv.text.toString())
        NewsMediaNavigator.start(NewsEntity(contentType = NewsEntity.LIVE, url = "https://m.example.com/live/3.html"))
        assertEquals("https://m.example.com/live/3.html", started<LiveActivity>().mWebProxy.mAgentWeb.webCreator.webView.url)
    }

    @Test
    fun aTopicShowsItsClassesAndAPickedClassReloadsItsNews() {
        val topic = open<SpecialActivity>(TheRouter.build("/news/special").withInt("ID", 105))
        // The topic's list holds 6 news first; this adapter is kept to show that picking a class
        // reloads it in place.
        val adapter = topic.binding.c.news(6)
        assertEquals("专题：乡村振兴进行时", topic.findViewById<TextView>(com.pellavia.comm.R.id.toolbar_title).text)
        // Row 0 holds the nested list of classes, and tapping its second class reloads the same
        // list down to 3 news.
        topic.binding.c.row(0).findViewById<RecyclerView>(R.id.recycler_view).row(1).performClick()
        topic.binding.c.news(3)
        assertEquals("图集｜油菜花开满田野 游客纷至沓来", adapter.data[1].title)
    }

    @Test
    fun aVideoColumnOpensItsVideosFromTheTappedOneAndLoadsMoreAtTheEnd() {
        val column = host<NewsListFragment>(TheRouter.build("/news/newsPage").withParcelable("DATA", ColumnEntity(channelId = 20))
            .withString("modelid", "161").withBoolean("BOOLEAN", true))
        column.binding.recyclerView.news(10)
        // Tapping row 3 opens the video pager at index 3 with all 10 loaded videos.
        column.binding.recyclerView.row(3).performClick()
        val videos = started<NewsVideoActivity>()
        val pager = videos.binding.viewPager
        waitFor { pager.adapter?.itemCount == 10 && pager.currentItem == 3 }
        val shown = videos.supportFragmentManager.fragments.filterIsInstance<NewsVideoFragment>().single { it.isResumed }
        waitFor { shown.binding.manuscriptTv.text.toString() == "视频｜城市绿道骑行攻略" }
        // Moving to the last page, index 9, fetches the next page, which adds 2 videos.
        pager.currentItem = 9
        waitFor { pager.adapter?.itemCount == 12 }
        // new videos in place of the old ones keep no state of the old pages
        val adapter = pager.adapter as NewsVideoFragmentStateAdapter
        // setData replaces the list, and ViewPager2's FragmentStateAdapter keeps saved page states
        // under keys starting with "s", so none of those keys may remain.
        adapter.setData(listOf(NewsEntity(title = "新")))
        assertEquals(listOf<String>(), (adapter.saveState() as Bundle).keySet().filter { it.startsWith("s") })
    }

    @Test
    fun aWebTabShowsItsPageAndReloadsOnRetry() {
        val tab = host<NewsWebFragment>(TheRouter.build("/news/web").withString("URL", "https://www.example.com/service"))
        val web = tab.mWebProxy.mAgentWeb.webCreator.webView
        // The state view starts at 3 with the URL loaded and drops to 0 once the page finishes; a
        // click on its state-1 view reloads the web view once and sets it back to 3.
        assertEquals(listOf("https://www.example.com/service", 3), listOf(web.url, tab.binding.stateView.viewState))
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        assertEquals(0, tab.binding.stateView.viewState)
        tab.binding.stateView.getView(1)!!.performClick()
        assertEquals(listOf(3, 1), listOf(tab.binding.stateView.viewState, shadowOf(web).reloadInvocations))
    }
}
