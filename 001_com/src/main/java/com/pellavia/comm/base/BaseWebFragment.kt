package com.pellavia.comm.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pellavia.comm.utils.AgentWebProxy

/**
 * A page of [getUrl] in a web view under [getWebParent], loaded the first time the fragment shows.
 */
abstract class BaseWebFragment<VB : ViewBinding> : BaseFragment<VB>() {

    val mWebProxy: AgentWebProxy by lazy {
        AgentWebProxy(requireActivity(), getWebParent(), getUrl(), {}, { onPageFinished() })
    }

    abstract fun getUrl(): String

    abstract fun getWebParent(): ViewGroup

    open fun onPageFinished() {}

    override fun initData() {}

    override fun lazyData() {
        mWebProxy.go()
    }
}
