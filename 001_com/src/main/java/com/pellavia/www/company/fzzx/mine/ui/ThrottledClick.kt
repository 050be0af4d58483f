package com.pellavia.www.company.fzzx.mine.ui

import android.view.View
import com.pellavia.comm.lastClickTime

/** Clicks within 800 ms of the last accepted one are ignored. */
internal fun View.onThrottledClick(block: () -> Unit) = setOnClickListener {
    val now = System.currentTimeMillis()
    if (now - lastClickTime > 800) {
        lastClickTime = now
        block()
    }
}
