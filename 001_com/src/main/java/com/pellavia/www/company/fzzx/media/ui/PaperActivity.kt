/*
 * Hosts the catalog fragment from route /media/paperMain in R.id.container and hands it channelId
 * as the ID extra.
 */
package com.pellavia.www.company.fzzx.media.ui

import androidx.fragment.app.Fragment
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.media.R
import com.pellavia.www.company.fzzx.media.databinding.ActPaperBinding
import com.therouter.TheRouter

/**
 * An e-paper: the catalog of its newest issue.
 */
class PaperActivity : BaseActivity<ActPaperBinding>() {

    @JvmField
    var channelId: Int = 0

    override fun initView() {
        setToolBartTitle(R.string.media_paper_title)
        // After recreation the restored fragment is already in the container, so this check stops
        // a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val fragment = TheRouter.build("/media/paperMain").withInt("ID", channelId).createFragment<Fragment>()!!
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }

    override fun initData() {}
}
