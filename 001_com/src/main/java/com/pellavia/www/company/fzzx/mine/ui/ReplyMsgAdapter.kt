/*
 * Binds each reply-message record to an item row and supports paged loading through
 * LoadMoreModule. The row shows the comment, the news title, an optional formatted time, and one
 * HTML line that colors the replier's name before their reply. Tapping the row starts the attached
 * news entity, with rapid repeat taps ignored.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.text.Html
import android.widget.Checkable
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.Constants
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.lastClickTime
import com.pellavia.www.company.fzzx.mine.databinding.ItemMsgReplyBinding
import com.pellavia.www.company.fzzx.mine.entity.ReplyMsgEntity
import unnamed.start

class ReplyMsgAdapter : BaseBindingAdapter<ReplyMsgEntity, ItemMsgReplyBinding>(), LoadMoreModule {

    override fun convert(holder: BindingViewHolder<ItemMsgReplyBinding>, item: ReplyMsgEntity) {
        with(holder.binding) {
            tvComment.text = item.comment ?: ""
            tvTitle.text = item.newsTitle ?: ""
            // createTime holds seconds, so it is multiplied by 1000 for millis2String. A null or
            // non-positive value skips setting the time.
            if ((item.createTime ?: 0) > 0) {
                tvTime.text = TimeUtils.millis2String((item.createTime!! * 1000), Constants.PATTERN)
            }
            // Null name or reply becomes an empty string, so both positional slots of
            // CONTENT_FORMAT always get a value before fromHtml renders the font tags.
            tvContent.text = Html.fromHtml(
                String.format(
                    CONTENT_FORMAT,
                    item.recomentName ?: "",
                    item.recomment ?: ""
                )
            )
            val itemView = holder.itemView
            // Ignores repeated clicks within 800 ms
            itemView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime is stored on the view itself. With taps at 1000 ms and 1500 ms,
                // the gap is 500, so the second tap is dropped. Checkable views skip this check.
                if (currentTimeMillis - itemView.lastClickTime > 800L || itemView is Checkable) {
                    itemView.lastClickTime = currentTimeMillis
                    // With no newsEntity, the tap only updates lastClickTime.
                    item.newsEntity?.let { entity ->
                        entity.start()
                    }
                }
            }
        }
    }

    companion object {
        private const val CONTENT_FORMAT =
            "<font color='#3f91c5'>%1\$s</font><font color='#868d97'>回复你的评论：</font>%2\$s"
    }
}
