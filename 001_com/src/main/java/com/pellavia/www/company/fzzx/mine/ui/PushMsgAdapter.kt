/*
 * Binds pushed messages into the reply item layout. The bracketed title and the content share one
 * line, and the unused content view is hidden. The news title line shows only when the message
 * links a news item.
 */
package com.pellavia.www.company.fzzx.mine.ui

import androidx.core.view.isVisible
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.fzzx.mine.databinding.ItemMsgReplyBinding
import com.pellavia.www.company.fzzx.mine.entity.PushMsgEntity
import unnamed.start

/** 推送消息：【标题】内容、推送的新闻、时间；点击打开新闻。 */
class PushMsgAdapter : BaseBindingAdapter<PushMsgEntity, ItemMsgReplyBinding>(), LoadMoreModule {

    override fun convert(holder: BindingViewHolder<ItemMsgReplyBinding>, item: PushMsgEntity) {
        with(holder.binding) {
            // A null title or content becomes empty, so the brackets always show.
            tvComment.text = "【${item.title ?: ""}】${item.content ?: ""}"
            tvContent.isVisible = false
            tvTitle.isVisible = item.newsEntity != null
            tvTitle.text = item.newsEntity?.title ?: ""
            // addTime is in seconds and is multiplied by 1000 for TimeUtils. No time leaves the
            // line empty.
            tvTime.text = item.addTime?.let { TimeUtils.millis2String(it * 1000, "yyyy-MM-dd HH:mm") } ?: ""
            // The tap does nothing when the message has no linked news item.
            root.setOnClickListener { item.newsEntity?.start() }
        }
    }
}
