/*
 * Renders a news-list row holding a fixed four-column grid of sub-columns. Tapping one makes it
 * the only selected entry and posts its channelId to the list adapter's subColumnLiveData.
 * onViewHolderCreated sets up the grid, divider and click handler for each new holder. convert
 * refills the inner adapter from item.subCategory and works out the selection again from the
 * LiveData's current value. Every holder this provider creates uses the same lazily built
 * NewsSubColumnAdapter.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.R
import unnamed.ChildLayoutProvider

class NewsSubColumnItemProvider : BaseNewsItemProvider(), ChildLayoutProvider {
    override val childId: Int
        get() = R.layout.item_news_sub_column

    private val mAdapter: NewsSubColumnAdapter by lazy {
        NewsSubColumnAdapter()
    }

    override val itemViewType: Int
        get() = 13

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val view = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view)

        if (view != null) {
            view.layoutManager =
                object : GridLayoutManager(view.context, 4) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }

            view.adapter = mAdapter

            // Transparent dividers of size(8, 1), including side and first ones, give only spacing
            // between cells.
            view.context.dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(8, 1)
                .showSideDividers()
                .showFirstDivider()
                .build()
                .addTo(view)
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (mAdapter.data[position].isSelected) return@setOnItemClickListener

            mAdapter.data.forEach {
                it.isSelected = false
            }

            mAdapter.data[position].isSelected = true

            // The whole set is refreshed because the handler does not track which cell was
            // selected before.
            mAdapter.notifyDataSetChanged()

            // When getNewsListAdapter() returns null, the selection still changes locally but
            // nothing is posted.
            getNewsListAdapter()?.subColumnLiveData?.postValue(mAdapter.data[position].channelId)
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)

        // A null subCategory shows an empty grid; if the LiveData holds 5, only the entry with
        // channelId 5 is marked selected.
        mAdapter.setList(item.subCategory?.map {

            getNewsListAdapter()?.also { listAdapter ->
                it.isSelected = it.channelId == listAdapter.subColumnLiveData.value
            }

            it
        } ?: emptyList())
    }
}
