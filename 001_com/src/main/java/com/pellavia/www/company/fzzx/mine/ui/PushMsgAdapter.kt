package com.pellavia.www.company.fzzx.mine.ui

import androidx.core.view.isVisible
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.fzzx.mine.databinding.ItemMsgReplyBinding
import com.pellavia.www.company.fzzx.mine.entity.PushMsgEntity
import unnamed.m9
import unnamed.start
import unnamed.tl

/** 推送消息：【标题】内容、推送的新闻、时间；点击打开新闻。 */
class PushMsgAdapter : BaseBindingAdapter<PushMsgEntity, ItemMsgReplyBinding>(), tl {

    override fun convert(holder: BindingViewHolder<ItemMsgReplyBinding>, item: PushMsgEntity) {
        with(holder.binding) {
            tvComment.text = "【${item.title ?: ""}】${item.content ?: ""}"
            tvContent.isVisible = false
            tvTitle.isVisible = item.newsEntity != null
            tvTitle.text = item.newsEntity?.title ?: ""
            tvTime.text = item.addTime?.let { m9.millis2String(it * 1000, "yyyy-MM-dd HH:mm") } ?: ""
            root.setOnClickListener { item.newsEntity?.start() }
        }
    }
}
