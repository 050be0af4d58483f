// Stand-in for the AgentWeb library (not served by Maven): a plain WebView behind AgentWeb's builder chain.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

class AgentWeb internal constructor(webView: WebView) {

    val webCreator = WebCreator(webView)
    val urlLoader = UrlLoader(webView)
    val webLifeCycle = WebLifeCycle(webView)

    /** Goes back in the WebView's history if it can; returns whether it did. */
    fun back(): Boolean {
        val webView = webCreator.webView
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    class AgentBuilder internal constructor(private val activity: Activity) {
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): IndicatorBuilder =
            IndicatorBuilder(CommonBuilder(activity, parent, layoutParams))
    }

    class IndicatorBuilder internal constructor(private val common: CommonBuilder) {
        /**
         * Returns the builder unchanged, so no progress indicator is drawn, unlike AgentWeb, which
         * shows a progress bar over the page.
         */
        fun useDefaultIndicator(): CommonBuilder = common
    }

    class CommonBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        private var webViewClient: WebViewClient? = null
        private var webChromeClient: WebChromeClient? = null

        fun setWebViewClient(client: WebViewClient?): CommonBuilder = apply { webViewClient = client }

        fun setWebChromeClient(client: WebChromeClient?): CommonBuilder = apply { webChromeClient = client }

        /** Creates the WebView with the given clients and adds it to the parent. */
        @SuppressLint("SetJavaScriptEnabled")
        fun createAgentWeb(): PreAgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webViewClient?.let { webView.webViewClient = it }
            webChromeClient?.let { webView.webChromeClient = it }
            parent.addView(webView, layoutParams)
            return PreAgentWeb(AgentWeb(webView))
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)

        @JvmStatic
        fun with(fragment: Fragment): AgentBuilder = AgentBuilder(fragment.requireActivity())
    }
}

class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
    fun ready(): PreAgentWeb = this

    /** Loads url (when not empty) and hands out the AgentWeb. */
    fun go(url: String?): AgentWeb {
        if (!url.isNullOrEmpty()) agentWeb.urlLoader.loadUrl(url)
        return agentWeb
    }
}

class WebCreator internal constructor(val webView: WebView)

class UrlLoader internal constructor(private val webView: WebView) {
    fun loadUrl(url: String) = webView.loadUrl(url)

    fun reload() = webView.reload()
}

class WebLifeCycle internal constructor(private val webView: WebView) {
    fun onPause() = webView.onPause()

    fun onResume() = webView.onResume()

    fun onDestroy() = webView.destroy()
}
