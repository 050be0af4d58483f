/*
 * Binds media shortcut cells, each about a quarter of the app screen width, which load an icon and
 * open their entity through NewsMediaNavigator on tap. Taps are throttled per view by a stored
 * last-click time, and the first and last cells get 6 dp of outer padding.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.widget.Checkable
import com.blankj.utilcode.util.ScreenUtils
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.loadURI
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.news.databinding.ItemNewsTabMenusChildBinding
import unnamed.NewsMediaNavigator
import unnamed.dp2px

class NewsTabMenusAdapter : BaseBindingAdapter<NewsMediaEntity, ItemNewsTabMenusChildBinding>() {
    /**
     * Computed once on first use: on a 1080 px-wide screen this is 270 px minus dp2px(1f). A later
     * change in width is not picked up.
     */
    private val itemWidth by lazy { ScreenUtils.getAppScreenWidth() / 4 - dp2px(1f) }
    override fun convert(holder: BindingViewHolder<ItemNewsTabMenusChildBinding>, item: NewsMediaEntity) {
        holder.binding.run {
            // A null icon is passed on as an empty string.
            iconIv.loadURI(item.icon ?: "")
            val itemView = holder.itemView
            itemView.layoutParams.width = itemWidth
            // Ignore repeated clicks within 800 ms
            itemView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Views that implement Checkable skip the throttle.
                if (currentTimeMillis - itemView.getLastClickTime() > 800L || itemView is Checkable) {
                    // The time is stored only for accepted taps, so rejected taps do not extend
                    // the 800 ms window.
                    itemView.setLastClickTime(currentTimeMillis)
                    NewsMediaNavigator.start(item, item.id)
                }
            }

            // The else branch clears padding that a recycled view may keep from an edge position.
            // With a single item, position 0 matches first, so only the left padding is set.
            when (holder.bindingAdapterPosition) {
                0 -> itemView.setPadding(dp2px(6f), 0, 0, 0)
                itemCount - 1 -> itemView.setPadding(0, 0, dp2px(6f), 0)
                else -> itemView.setPadding(0, 0, 0, 0)
            }
        }
    }
}
