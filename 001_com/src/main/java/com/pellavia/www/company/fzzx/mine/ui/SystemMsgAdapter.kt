/*
 * Binds system-message records to rows showing the title and an optional time, for a list that
 * pages through LoadMoreModule.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.fzzx.mine.databinding.ItemMsgSystemBinding
import com.pellavia.www.company.fzzx.mine.entity.SystemMsgEntity

class SystemMsgAdapter : BaseBindingAdapter<SystemMsgEntity, ItemMsgSystemBinding>(),
    LoadMoreModule {

    override fun convert(holder: BindingViewHolder<ItemMsgSystemBinding>, item: SystemMsgEntity) {
        with(holder.binding) {
            tvTitle.text = item.title ?: ""
            // addTime holds seconds and is turned into milliseconds. A null or non-positive value
            // leaves tvTime unset.
            if ((item.addTime ?: 0) > 0) {
                tvTime.text = TimeUtils.millis2String((item.addTime!! * 1000), Constants.PATTERN)
            }
        }
    }
}
