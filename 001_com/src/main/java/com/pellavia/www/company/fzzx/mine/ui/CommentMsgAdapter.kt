/*
 * Binds the user's own comments into the reply item layout and calls start on a row's newsEntity
 * when that row is tapped.
 */
package com.pellavia.www.company.fzzx.mine.ui

import androidx.core.view.isVisible
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.fzzx.mine.databinding.ItemMsgReplyBinding
import com.pellavia.www.company.fzzx.mine.entity.CommentMsgEntity
import unnamed.start

/** 我的评论：评论内容、所评新闻、时间；点击打开新闻。 */
class CommentMsgAdapter : BaseBindingAdapter<CommentMsgEntity, ItemMsgReplyBinding>(), LoadMoreModule {

    override fun convert(holder: BindingViewHolder<ItemMsgReplyBinding>, item: CommentMsgEntity) {
        with(holder.binding) {
            tvComment.text = item.comment ?: ""
            // A comment has no reply text, so the layout's content line is hidden.
            tvContent.isVisible = false
            tvTitle.text = item.newsTitle ?: ""
            // Times are in seconds: 1700000000 becomes 1700000000000 ms before formatting with
            // Constants.PATTERN; a null time leaves the text empty.
            tvTime.text = item.createTime?.let { TimeUtils.millis2String(it * 1000, Constants.PATTERN) } ?: ""
            root.setOnClickListener { item.newsEntity?.start() }
        }
    }
}
