/*
 * Quick adapter that lists columns by channel name in the sub-column child row layout; it holds no
 * state and sets no clicks.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.www.company.fzzx.news.R

class LocationAdapter : BaseQuickAdapter<ColumnEntity, BaseViewHolder>(R.layout.item_news_sub_column_child) {
    override fun convert(holder: BaseViewHolder, item: ColumnEntity) {
        holder.setText(R.id.title_tv, item.channelName)
    }
}
