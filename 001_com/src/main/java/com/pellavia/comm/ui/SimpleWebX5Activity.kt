package com.pellavia.comm.ui

import android.view.ViewGroup
import com.pellavia.comm.base.BaseWebActivity
import com.pellavia.comm.databinding.ActWebBinding
import com.pellavia.comm.utils.AgentWebProxy
import com.pellavia.comm.utils.ShareEntity
import com.pellavia.comm.utils.ShareProxy
import com.pellavia.comm.works.ReportWorker
import unnamed.CommContract

/**
 * The web screen for pages meant for the X5 engine; the engine is not served, so the page shows in
 * the same web view as in SimpleWebActivity, with the same share menu and title rule.
 */
class SimpleWebX5Activity : BaseWebActivity<ActWebBinding>(), CommContract {

    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    @JvmField
    var isShowShare: Boolean = true

    private val mShareProxy by lazy { ShareProxy(this) }

    override fun getWebParent(): ViewGroup = binding.container

    override fun getUrl(): String = url

    override fun getTargetId(): Pair<String?, String?> = Pair(AgentWebProxy.getContentId(url), url)

    override fun shareEnabled(): Boolean = true

    override fun isScrolled(): Boolean = mWebProxy.isScrolled()

    override fun initView() {
        setToolBartMenuImage(menuImage = isShowShare) {
            val url = mWebProxy.mAgentWeb.webCreator.webView.url ?: return@setToolBartMenuImage
            mShareProxy.showShareDialog(ShareEntity(content = binding.toolbar.toolbarTitle.text.toString(), url = url)) {
                ReportWorker.startPostReport(this, it, url)
            }
        }
    }

    override fun initData() {
    }

    // a preset title wins over page titles
    override fun setWebTitle(title: String?) {
        if (title != null) setToolBartTitle(this.title.ifEmpty { title })
    }
}
