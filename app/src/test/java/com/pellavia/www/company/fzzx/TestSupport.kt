package com.pellavia.www.company.fzzx

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.NewsServer
import unnamed.AppConfig
import unnamed.UserSession

/**
 * A fresh backend stand-in for a test, with the app's base-URL setting pointed at it and nobody
 * logged in (the session store outlives a test's application, as it does an app restart).
 */
fun startServer(): NewsServer = NewsServer.start(0).also {
    AppConfig.instance.config.baseUrl = it.url()
    UserSession.instance.logout()
}

/**
 * Runs the main looper until [condition] holds (requests finish on other threads).
 */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
