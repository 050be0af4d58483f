/*
 * Shows a web page in a fragment with a pull-to-refresh layout and a state view over it. LOADING
 * is shown first, and onPageFinished stops any refresh and switches to CONTENT. A pull, an
 * external onRefresh, or a tap on the error view all lead to a reload of the current page.
 * Error-view taps pass through a debounce that keeps the last click time on the view itself.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import com.pellavia.comm.base.BaseWebFragment
import com.pellavia.comm.databinding.FragSimpleWebBinding
import com.pellavia.comm.weight.RefreshWebView
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.setLastClickTime
import com.pellavia.comm.weight.StateView
import unnamed.Refreshable

class NewsWebFragment : BaseWebFragment<FragSimpleWebBinding>(), Refreshable {

    /**
     * Exposed as a plain field for Java callers; empty until set, and getUrl hands it to the base
     * class.
     */
    @JvmField
    var url = ""

    private fun showStateView(state: Int) {
        binding.stateView.setViewState(state)
    }

    override fun getUrl(): String {
        return url
    }

    override fun getWebParent(): ViewGroup {
        return binding.container
    }

    override fun initView() {
        // LOADING is shown again on every retry click.
        showStateView(StateView.LOADING)

        // The listener is attached only when the state view returns a view for ERROR.
        binding.stateView.getView(StateView.ERROR)?.let {
            it.setOnClickListener(
                DebouncedClickListener(
                    view = it,
                    delay = 800,
                    fragment = this
                )
            )
        }
    }

    override fun lazyData() {
        super.lazyData()
        // Only a RefreshWebView can switch pull-to-refresh on or off through its listener; other
        // web views leave the layout as it is.
        if (mWebProxy.mAgentWeb.webCreator.webView is RefreshWebView) {
            (mWebProxy.mAgentWeb.webCreator.webView as RefreshWebView)
                .refreshStateListener = {
                    binding.refreshLayout.setEnableRefresh(it)
                }
        }
        // A pull reloads the page, and the finished load then ends the refresh through
        // onPageFinished.
        binding.refreshLayout.setOnRefreshListener {
            mWebProxy.mAgentWeb.urlLoader.reload()
        }
    }

    override fun onPageFinished() {
        binding.refreshLayout.finishRefresh()
        showStateView(StateView.CONTENT)
    }

    override fun onRefresh() {
        // Refresh is enabled first because the web view's listener may have turned it off, and
        // autoRefresh needs it on.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.autoRefresh(100)
    }

    // Reloads the page on click, ignoring clicks that come faster than the given delay
    class DebouncedClickListener(
        private val view: View,
        private val delay: Long,
        private val fragment: NewsWebFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            // Compares against the time stored on the clicked view: with delay 800 and a last
            // click at 1000, a click at 1500 is ignored and one at 1900 reloads. Checkable views
            // always pass.
            if (currentTime - this.view.getLastClickTime() > delay || this.view is Checkable) {
                this.view.setLastClickTime(currentTime)
                // LOADING goes up before the reload, so the next onPageFinished replaces it with
                // CONTENT.
                fragment.showStateView(StateView.LOADING)
                fragment.mWebProxy.mAgentWeb.urlLoader.reload()
            }
        }
    }

}
