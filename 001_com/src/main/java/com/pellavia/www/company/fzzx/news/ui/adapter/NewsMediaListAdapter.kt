/*
 * Binds each media entry to a fixed-width cell with its icon and title, and on a tap passes the
 * entry and the optional columnId to NewsMediaNavigator. Width, click throttling and edge padding
 * are reapplied to the item view on every bind.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.widget.Checkable
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.loadWrapURI
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.news.databinding.ItemNewsMediaChildBinding
import unnamed.NewsMediaNavigator

class NewsMediaListAdapter(private val columnId: Int? = null) : BaseBindingAdapter<NewsMediaEntity, ItemNewsMediaChildBinding>() {
    /**
     * This is computed once on first use, so about four cells fit across the screen. For example,
     * a 1080 px width at 3 px per dp gives 270 - 3 = 267 px.
     */
    private val itemWidth: Int by lazy {
        ScreenUtils.getAppScreenWidth() / 4 - SizeUtils.dp2px(1f)
    }

    override fun convert(holder: BindingViewHolder<ItemNewsMediaChildBinding>, item: NewsMediaEntity) {
        with(holder.binding) {
            iconIv.loadWrapURI(item.icon ?: "")
            tvTitle.text = item.title ?: ""
            with(holder.itemView) {
                layoutParams.width = itemWidth
                // Ignore repeated clicks within 800 ms
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Checkable views skip the time check, and only accepted clicks refresh the
                    // stored time.
                    if (currentTimeMillis - this.getLastClickTime() > 800L || this is Checkable) {
                        this.setLastClickTime(currentTimeMillis)
                        NewsMediaNavigator.start(item, columnId)
                    }
                }
                // Every branch sets all four paddings, so a recycled view keeps none. With 5
                // items, position 0 gets 6 dp on the left and position 4 gets 6 dp on the right.
                // With a single item, only the first branch applies.
                when (holder.bindingAdapterPosition) {
                    0 -> setPadding(SizeUtils.dp2px(6f), 0, 0, 0)
                    itemCount - 1 -> setPadding(0, 0, SizeUtils.dp2px(6f), 0)
                    else -> setPadding(0, 0, 0, 0)
                }
            }
        }
    }
}
