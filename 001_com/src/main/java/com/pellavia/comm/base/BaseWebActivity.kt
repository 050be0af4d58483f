/*
 * A web screen whose page starts loading at the end of onCreate, after the base setup and
 * initView/initData, with back walking web history first and the web view torn down on destroy.
 */
package com.pellavia.comm.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pellavia.comm.utils.AgentWebProxy

/**
 * A page of [getUrl] in a web view under [getWebParent]; page titles go to [setWebTitle].
 */
abstract class BaseWebActivity<VB : ViewBinding> : BaseActivity<VB>() {

    val mWebProxy: AgentWebProxy by lazy {
        AgentWebProxy(this, getWebParent(), getUrl(), { setWebTitle(it) }, {})
    }

    abstract fun getWebParent(): ViewGroup

    abstract fun getUrl(): String

    open fun setWebTitle(title: String?) {
        if (title != null) setToolBartTitle(title)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        mWebProxy.go()
    }

    /**
     * back() is true when the web view stepped back in its history; only otherwise does the
     * activity close.
     */
    override fun onBackPressed() {
        if (!mWebProxy.mAgentWeb.back()) super.onBackPressed()
    }

    override fun onDestroy() {
        mWebProxy.mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
