/*
 * Follows the launch path from LoadingActivity into MainActivity against a fresh server. It checks
 * the home tab titles, the update dialog and the page the fourth tab loads. The test idles through
 * the splash delay and builds MainActivity from the intent the splash recorded. It then runs the
 * main looper until the version check's dialog appears.
 */
package com.pellavia.www.company.fzzx.comm.view

import android.os.Looper
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.pellavia.www.company.fzzx.news.ui.view.NewsWebFragment
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun launcherOpensHomeWithTheConfiguredTabsAndTheNewerVersion() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LoadingActivity.SPLASH_MILLIS))
        // The splash screen finishes itself once it has started the next activity.
        assertTrue(loading.isFinishing)
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val titles = (0 until main.binding.tabBar.childCount).map {
            main.binding.tabBar.getChildAt(it).findViewById<TextView>(com.pellavia.www.company.fzzx.R.id.title_tv).text.toString()
        }
        assertEquals(listOf("新闻", "视频", "融媒", "便民", "我的"), titles)
        // The dialog follows a network call, so the looper is run until a MaterialDialog is the
        // latest dialog.
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title)
        assertEquals("发现新版本 1.1.0", title.text.toString())
        // Index 3 is the fourth tab, whose fragment points at the server's h5/bianming page.
        main.select(3)
        val link = main.supportFragmentManager.fragments.filterIsInstance<NewsWebFragment>().single()
        assertEquals(server.url() + "h5/bianming", link.url)
    }
}
