/*
 * Non-extension functions reading and writing a view's last accepted click time.
 */
package com.pellavia.comm

import android.view.View

// Top-level forms of View.lastClickTime.
fun getLastClickTime(view: View): Long = view.lastClickTime

fun setLastClickTime(view: View, time: Long) {
    view.lastClickTime = time
}
