/*
 * Shows a news entry's media as a horizontally scrolling strip inside an outer list row, as view
 * type 12. The strip's manager and adapter are attached once per holder at creation. Each convert
 * casts that adapter back and replaces its list, so both steps must find the same recycler view.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.R
import unnamed.ChildLayoutProvider

class NewsMediaItemProvider(private val columnId: Int? = null) : BaseNewsItemProvider(), ChildLayoutProvider {

    override val childId: Int
        get() = R.layout.item_news_media

    override val itemViewType: Int
        get() = 12

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // One adapter per holder; columnId is passed on to navigation.
            adapter = NewsMediaListAdapter(columnId)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        // A null allmedia empties the strip instead of leaving a recycled holder's old media.
        super.convert(helper, item)
        (helper.getView<RecyclerView>(R.id.recycler_view).adapter as NewsMediaListAdapter).setList(item.allmedia ?: emptyList())
    }
}
