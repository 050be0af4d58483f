package com.pellavia.comm.utils

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.just.agentweb.AgentWeb

/**
 * Hosts [url] in an AgentWeb under [parent]; page titles go to [onTitle], finished loads to [onFinished].
 */
class AgentWebProxy(
    activity: Activity,
    parent: ViewGroup,
    private val url: String,
    onTitle: (String?) -> Unit,
    onFinished: () -> Unit,
) {
    private val preAgentWeb = AgentWeb.with(activity)
        .setAgentWebParent(parent, ViewGroup.LayoutParams(-1, -1))
        .useDefaultIndicator()
        .setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) = onFinished()
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
        })
        .setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) = onTitle(title)
        })
        .createAgentWeb()
        .ready()

    lateinit var mAgentWeb: AgentWeb
        private set

    fun go() {
        mAgentWeb = preAgentWeb.go(url)
    }

    /**
     * True once the page is scrolled away from its top.
     */
    fun isScrolled(): Boolean = mAgentWeb.webCreator.webView.scrollY > 0

    companion object {
        /**
         * The content id of an article link: its `contentid` (or `id`) query parameter.
         */
        fun getContentId(url: String): String? = Uri.parse(url).run {
            getQueryParameter("contentid") ?: getQueryParameter("id")
        }
    }
}
