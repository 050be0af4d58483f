package com.pellavia.www.company.fzzx.news.ui.view

import android.view.ViewGroup
import com.pellavia.comm.base.BaseWebActivity
import com.pellavia.comm.databinding.ActWebBinding

/**
 * A live broadcast: its page ([url]) in the web view, titled by the page.
 */
class LiveActivity : BaseWebActivity<ActWebBinding>() {

    @JvmField
    var url: String = ""

    override fun getWebParent(): ViewGroup = binding.container

    override fun getUrl(): String = url

    override fun initView() {
    }

    override fun initData() {
    }
}
