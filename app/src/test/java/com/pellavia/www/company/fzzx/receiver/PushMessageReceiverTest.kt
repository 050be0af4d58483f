/*
 * Checks what an opened push notification starts, with route targets pointed at RouteProbe so only
 * the started intents need reading. openNotification sends the push service's opened-notification
 * broadcast with the given extras JSON and runs the main looper so the receiver handles it. It
 * then returns the next started activity, or null if none was started. Without MainActivity up the
 * app starts at LoadingActivity, which opens home and the item after its splash; with home up, the
 * item opens at once.
 */
package com.pellavia.www.company.fzzx.receiver

import android.app.Activity
import android.content.Intent
import android.os.Looper
import cn.jpush.android.service.JPushMessageReceiver
import com.pellavia.www.company.fzzx.comm.view.LoadingActivity
import com.pellavia.www.company.fzzx.comm.view.MainActivity
import com.pellavia.www.company.fzzx.startServer
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Stands for the screen a route opens; tests point routes at it and read the intent it was started with. */
class RouteProbe : Activity()

/**
 * Registers path with TheRouter so that navigating to it starts RouteProbe.
 */
fun probeRoute(path: String) = addRouteItem(RouteItem(path, RouteProbe::class.java.name, "", ""))

@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest {
    private val server = startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    // The push service's part: the opened notification broadcast with the push's extras.
    private fun openNotification(extras: String): Intent? {
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun openedNotificationStartsTheAppWhichThenOpensTheItem() {
        probeRoute("/news/details")
        // contentType 1 routes to /news/details, and the push id becomes its ID extra.
        val start = openNotification("""{"id":3,"contentType":1,"title":"推送稿件"}""")!!
        assertEquals(LoadingActivity::class.java.name, start.component?.className)

        val loading = Robolectric.buildActivity(LoadingActivity::class.java, start).setup().get()
        assertEquals("推送稿件", loading.pushData?.title)
        // Idling for SPLASH_MILLIS lets the splash delay run out, after which both home and the
        // item are started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LoadingActivity.SPLASH_MILLIS))
        val item = shadowOf(app).nextStartedActivity // the latest first: home, then the item
        assertEquals(RouteProbe::class.java.name, item.component?.className)
        assertEquals(3, item.getIntExtra("ID", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun withHomeUpTheItemOpensAtOnceAndUnreadableExtrasOpenNothing() {
        probeRoute("/comm/web")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drains the intents started during MainActivity's setup, so the next read belongs to the
        // notification.
        while (shadowOf(app).nextStartedActivity != null) continue

        // contentType 6 routes to /comm/web, with the push url passed as URL.
        val item = openNotification("""{"id":9,"contentType":6,"url":"https://example.com/9"}""")!!
        assertEquals(RouteProbe::class.java.name, item.component?.className)
        assertEquals("https://example.com/9", item.getStringExtra("URL"))
        // Extras that are not JSON start no activity at all.
        assertNull(openNotification("not json"))
    }
}
