/*
 * Lets the user choose their identification code from a list of streets. On start it registers its
 * observers and then calls getUserCode, whose list fills a plain one-line list. Tapping a row
 * sends that street's id through updateCode. Success toasts and closes the screen.
 */
package com.pellavia.www.company.fzzx.mine.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.StreetEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActMineListBinding
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.showLoading
import unnamed.toast

/** 识别码：从本站的街道中选一个作为自己的识别码。 */
class SbmActivity : BaseActivity<ActMineListBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    /**
     * A built-in one-line Android layout is used, so each row shows only the street name.
     */
    private val mAdapter = object : BaseQuickAdapter<StreetEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: StreetEntity) {
            holder.setText(android.R.id.text1, item.name)
        }
    }

    override fun initView() {
        setToolBartTitle(R.string.sbm)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // Same 800 ms rule as onThrottledClick, with the last click time stored per row view. This
        // keeps fast repeated taps from sending several saves.
        mAdapter.setOnItemClickListener { _, view, position ->
            val now = System.currentTimeMillis()
            if (now - view.lastClickTime > 800) {
                view.lastClickTime = now
                // The id is sent as a string; the value itself isn't checked here.
                mModel.updateCode(mAdapter.getItem(position).id.toString())
            }
        }
    }

    override fun initData() {
        mModel.streetLiveData.observeInActivity(this) { mAdapter.setList(it) }
        mModel.streetLiveData.state.observeInActivity(this) { apiState(it, onError = { msg, _ -> toast(msg) }) }
        mModel.codeLiveData.observeInActivity(this) {
            toast(R.string.save_success)
            finish()
        }
        mModel.codeLiveData.state.observeInActivity(this) {
            // The loading dialog covers only the save. The list load shows errors as toasts and
            // nothing else.
            apiState(it, onBefore = { showLoading() }, onComplete = { dismissLoading() }, onError = { msg, _ -> toast(msg) })
        }
        // Called after the observers are set, so the result is not missed.
        mModel.getUserCode()
    }
}
