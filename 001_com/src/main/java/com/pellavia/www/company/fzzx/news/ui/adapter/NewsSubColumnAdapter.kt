/*
 * Shows each sub-column's name. The selected state comes from the item's isSelected.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.www.company.fzzx.news.R

/**
 * The sub-columns of a column; the selected one is marked.
 */
class NewsSubColumnAdapter : BaseQuickAdapter<ColumnEntity, BaseViewHolder>(R.layout.item_news_sub_column_child) {
    override fun convert(holder: BaseViewHolder, item: ColumnEntity) {
        holder.getView<TextView>(R.id.title_tv).run {
            text = item.channelName ?: ""
            // Selection is read only when a row binds, so changing the selection means updating
            // the items and refreshing the adapter.
            isSelected = item.isSelected
        }
    }
}
