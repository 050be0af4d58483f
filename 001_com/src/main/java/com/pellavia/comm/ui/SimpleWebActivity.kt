/*
 * A screen that loads the `url` field into the base web activity's container and puts page titles
 * in the toolbar. It can also show a share menu that shares the page now on display and reports
 * each share through a worker.
 */
package com.pellavia.comm.ui

import android.view.ViewGroup

import com.pellavia.comm.base.BaseWebActivity
import com.pellavia.comm.databinding.ActWebBinding
import com.pellavia.comm.utils.AgentWebProxy
import com.pellavia.comm.utils.ShareEntity
import com.pellavia.comm.utils.ShareProxy
import com.pellavia.comm.works.ReportWorker

import unnamed.CommContract

class SimpleWebActivity : BaseWebActivity<ActWebBinding>(), CommContract {

    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    @JvmField
    var isShowShare: Boolean = true

    override fun getWebParent(): ViewGroup = binding.container

    override fun getUrl(): String = url

    /**
     * Pairs the content id that AgentWebProxy derives from `url` with the raw `url` itself.
     */
    override fun getTargetId(): Pair<String?, String?> = Pair(AgentWebProxy.getContentId(url), url)

    override fun shareEnabled(): Boolean = true

    override fun isScrolled(): Boolean = mWebProxy.isScrolled()

    private val mShareProxy by lazy { ShareProxy(this) }

    override fun initView() {
        // The menu image appears only when isShowShare is true.
        setToolBartMenuImage(menuImage = isShowShare) {
            // Shares the toolbar title and the web view's current URL, so the share follows
            // in-page navigation rather than the starting `url`.
            mShareProxy.showShareDialog(
                shareEntity = ShareEntity(content = binding.toolbar.toolbarTitle.text.toString(), url = mWebProxy.mAgentWeb.webCreator.webView.url),
                shareCallback = { ReportWorker.startPostReport(this@SimpleWebActivity, it, mWebProxy.mAgentWeb.webCreator.webView.url!!) }
            )
        }
    }

    override fun initData() {
    }

    override fun setWebTitle(title: String?) {
        if (title != null) {
            // Null page titles are ignored. A non-empty `title` field wins over page titles, so
            // with title "Help" the toolbar stays "Help".
            if (this.title.isEmpty()) {
                setToolBartTitle(title)
            } else {
                setToolBartTitle(this@SimpleWebActivity.title)
            }
        }
    }

}
