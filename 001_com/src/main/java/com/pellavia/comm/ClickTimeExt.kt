package com.pellavia.comm

import android.view.View

// Function forms of View.lastClickTime; its JVM twins live in ClickTime.kt and ClickTimeTop.kt.
fun View.getLastClickTime(): Long = lastClickTime

fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}
