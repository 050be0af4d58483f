/*
 * Reports whether a click comes less than 800 ms after the last accepted one. A fast click does
 * not move the mark, so rapid taps stay blocked until 800 ms pass.
 */
package cn.torvavel.news.listen;

import android.os.SystemClock;

/**
 * Tells a repeated click within 800 ms.
 */
public final class ClickTracker {
    private static final long INTERVAL = 800;
    /**
     * Starting at -INTERVAL lets the first click pass even when elapsedRealtime is still near 0.
     */
    private static long lastClickTime = -INTERVAL;

    private ClickTracker() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) return true;
        lastClickTime = now;
        return false;
    }
}
