/*
 * Renders a news entry's images as a two-column grid inside an outer list row, as view type 17.
 * Each holder is set up once at creation with a non-scrolling grid manager, an image adapter and
 * transparent dividers. Each convert then casts that adapter back and swaps in the entry's images,
 * so it depends on onViewHolderCreated having found the recycler view.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.R
import unnamed.ChildLayoutProvider

class NewsImageListItemProvider : BaseNewsItemProvider(), ChildLayoutProvider {

    override val childId: Int
        get() = R.layout.item_news_image_list

    override val itemViewType: Int
        get() = 17

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)?.run {
            val column = 2
            // Fixed grid inside the list item; scrolling is left to the outer list
            layoutManager = object : GridLayoutManager(context, column) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            // One adapter per holder; each convert replaces its whole list.
            adapter = NewsImageListAdapter()
            // The dividers only add spacing. They are drawn before the first cell and at the side
            // edges as well as between cells.
            context.dividerBuilder()
                .color(Color.TRANSPARENT).size(12, 1)
                .showFirstDivider()
                .showSideDividers()
                .build()
                .addTo(this)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        // A null imageList clears the grid, so a recycled holder shows no stale images.
        super.convert(helper, item)
        (helper.getView<RecyclerView>(R.id.recycler_view).adapter as NewsImageListAdapter).setList(item.imageList ?: emptyList())
    }
}
