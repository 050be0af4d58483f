/*
 * Shows an account's QR code image and a caption built from the string resource with the account
 * name; a null info leaves both empty. The content is set once in initView, and there is no data
 * phase.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.pellavia.comm.base.BaseFragment
import com.pellavia.comm.loadURI
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.FragHeaderQrCodeBinding
import com.pellavia.www.company.fzzx.news.entity.HeaderEntity

/**
 * The QR code that subscribes to the 订号 account [info].
 */
class HeaderQrCodeFragment : BaseFragment<FragHeaderQrCodeBinding>() {
    @JvmField
    var info: HeaderEntity? = null

    override fun initView() {
        binding.qrIv.loadURI(info?.qrcode.orEmpty())
        binding.nameTv.text = getString(R.string.header_qr_code, info?.name.orEmpty())
    }

    override fun initData() {}
}
