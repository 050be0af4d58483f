package com.pellavia.comm.ui

import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.databinding.ActPlayerBinding
import com.pellavia.comm.utils.VideoLifecycleObserver

/**
 * A video ([url], [title]) in the player, full screen; the player's back button leaves.
 */
class PlayerActivity : BaseActivity<ActPlayerBinding>(), VideoLifecycleObserver {

    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    override fun initView() {
        binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }
    }

    override fun initData() {
        binding.videoPlayer.setUp(url, true, title)
        binding.videoPlayer.startPlayLogic()
    }
}
