/*
 * Drives the comm screens through TheRouter paths and inspects the activities they start.
 * pageTitle feeds a title to the web view's chrome client, the way a loaded page reports one.
 * title reads the toolbar text, so a title set by the route can be compared with one reported by
 * the page.
 */
package com.pellavia.comm.ui

import android.widget.TextView
import com.pellavia.comm.R
import com.pellavia.comm.base.BaseWebActivity
import com.pellavia.www.company.fzzx.mine.started
import com.pellavia.www.company.fzzx.mine.toast
import com.pellavia.www.company.fzzx.startServer
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommScreensTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    private fun BaseWebActivity<*>.pageTitle(title: String?) =
        shadowOf(mWebProxy.mAgentWeb.webCreator.webView).webChromeClient.onReceivedTitle(null, title)

    private fun BaseWebActivity<*>.title() = findViewById<TextView>(R.id.toolbar_title).text.toString()

    @Test
    fun aPresetTitleWinsOverPageTitlesAndANullOneChangesNothing() {
        // Both web routes must follow the same title rule.
        for (path in listOf("/comm/web", "/comm/webX5")) {
            TheRouter.build(path).withString("URL", "https://m.example.com/a.html").withString("TITLE", "用户协议").navigation()
            val preset = started<BaseWebActivity<*>>()
            preset.pageTitle("页面标题")
            // A TITLE extra keeps the toolbar text even after the page reports its own title.
            assertEquals("用户协议", preset.title())
            TheRouter.build(path).withString("URL", "https://m.example.com/a.html").navigation()
            val plain = started<BaseWebActivity<*>>()
            plain.pageTitle("页面标题")
            // A null page title leaves the last shown one in place.
            plain.pageTitle(null)
            assertEquals("页面标题", plain.title())
        }
    }

    @Test
    fun thePlayerPlaysItsVideoAndAScannedLinkOpensInTheWebScreen() {
        TheRouter.build("/comm/player").withString("URL", "https://v.example.com/video/4.mp4").withString("TITLE", "航拍").navigation()
        // The player starts playing the URL extra as soon as the activity is set up.
        val player = started<PlayerActivity>().binding.videoPlayer
        assertTrue(player.isPlaying)
        assertEquals("https://v.example.com/video/4.mp4", player.getCurrentUrl())
        TheRouter.build("/comm/scan").withString("DATA", "https://m.example.com/news/1.html").navigation()
        // A DATA extra that is a link finishes the scan screen at once and opens the link in
        // SimpleWebActivity.
        assertTrue(started<ScanActivity>().isFinishing)
        assertEquals("https://m.example.com/news/1.html", started<SimpleWebActivity>().url)
        TheRouter.build("/comm/scan").navigation()
        val scan = started<ScanActivity>()
        // Typed text that is not a link is rejected with a toast, and no screen opens.
        scan.binding.codeEt.setText("会员码 8848")
        scan.binding.openBtn.performClick()
        assertEquals("无法识别的二维码", toast())
    }
}
