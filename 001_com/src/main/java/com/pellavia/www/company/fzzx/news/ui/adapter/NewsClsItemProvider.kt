/*
 * Binds a news item whose media entries scroll sideways in a nested RecyclerView, under view type
 * 19. The nested list gets a horizontal LinearLayoutManager and a NewsClsItemAdapter once per
 * holder. Each bind replaces that adapter's list with the item's allmedia.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.R
import unnamed.ChildLayoutProvider

class NewsClsItemProvider(
    private val columnId: Int? = null
) : BaseNewsItemProvider(), ChildLayoutProvider {

    override val childId: Int
        get() = R.layout.item_news_cls

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.apply {

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            adapter = NewsClsItemAdapter(columnId)
        }
    }


    /**
     * The cast depends on onViewHolderCreated having installed a NewsClsItemAdapter. A null
     * allmedia becomes an empty list, which clears the previous item's entries from the recycled
     * holder.
     */
    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)

        (helper.getView<RecyclerView>(R.id.recycler_view).adapter as NewsClsItemAdapter).setList(item.allmedia ?: emptyList())
    }

    override val itemViewType: Int
        get() = 19
}
