/*
 * Binds one news item whose media entries appear as a grid inside the item's own RecyclerView,
 * under view type 24. When a holder is created, the nested list gets a five-column
 * GridLayoutManager and a NewsCls2ItemAdapter that carries the provider's columnId. Each later
 * bind pushes the item's allmedia into that adapter.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.R
import unnamed.ChildLayoutProvider

class NewsCls2ItemProvider(
    private val columnId: Int? = null
) : BaseNewsItemProvider(), ChildLayoutProvider {

    override val childId: Int
        get() = R.layout.item_news_cls

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.apply {

            // Both scroll directions are turned off, so the grid lays out at full height inside
            // the parent list instead of scrolling by itself.
            layoutManager = object : GridLayoutManager(context, 5) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }

            adapter = NewsCls2ItemAdapter(columnId)
        }
    }


    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)

        (helper.getView<RecyclerView>(R.id.recycler_view).adapter as NewsCls2ItemAdapter).setList(item.allmedia ?: emptyList())
    }

    override val itemViewType: Int
        get() = 24
}
