package com.pellavia.comm.ui

import android.webkit.URLUtil
import com.pellavia.comm.R
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.databinding.ActScanBinding
import com.therouter.TheRouter
import unnamed.toast

/**
 * Scan a QR code. The camera is a device: its part is played by the text of the intent ([code]) or
 * of the text field. A scanned link opens in the web screen.
 */
class ScanActivity : BaseActivity<ActScanBinding>() {

    @JvmField
    var code: String = ""

    override fun initView() {
        setToolBartTitle(R.string.scan_title)
        binding.openBtn.setOnClickListener { open(binding.codeEt.text.toString().trim()) }
    }

    override fun initData() {
        if (code.isNotEmpty()) open(code)
    }

    private fun open(text: String) {
        if (!URLUtil.isNetworkUrl(text)) return toast(R.string.scan_unknown)
        TheRouter.build("/comm/web").withString("URL", text).navigation(this)
        finish()
    }
}
