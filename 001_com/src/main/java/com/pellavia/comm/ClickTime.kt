package com.pellavia.comm

import android.view.View

/**
 * Time (ms) of the last accepted click on this view, kept on the view for click throttling.
 */
var View.lastClickTime: Long
    get() = getTag(R.id.last_click_time) as? Long ?: 0L
    set(value) = setTag(R.id.last_click_time, value)
