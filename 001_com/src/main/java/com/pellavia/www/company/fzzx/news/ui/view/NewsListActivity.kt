/*
 * Hosts one column's news page in its container. It builds a ColumnEntity from the extras and
 * creates the page fragment through the router, then adds it once.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import androidx.fragment.app.Fragment
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.databinding.ActWebBinding
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.www.company.fzzx.news.R
import com.therouter.TheRouter

/**
 * One column's news on a screen of its own, under the column's [title].
 */
class NewsListActivity : BaseActivity<ActWebBinding>() {
    @JvmField
    var channelId: Int = 0

    @JvmField
    var type: Int = 0

    @JvmField
    var title: String? = null

    @JvmField
    var modelId: String = "160"

    override fun initView() {
        setToolBartTitle(title ?: "")
    }

    override fun initData() {
        // Returns if a fragment already sits in the container, for example one restored after
        // recreation, so pages are not stacked.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val column = ColumnEntity(channelId = channelId, channelName = title, modelId = modelId, type = type)
        val fragment = TheRouter.build("/news/newsPage").withParcelable("DATA", column)
            .withString("modelid", modelId).createFragment<Fragment>() ?: return
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
    }
}
