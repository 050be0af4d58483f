package com.pellavia.comm.weight

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view that tells [refreshStateListener] whether pull-to-refresh may start (page at its top).
 */
class RefreshWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    var refreshStateListener: ((Boolean) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        refreshStateListener?.invoke(t == 0)
    }
}
