/*
 * Fills a horizontal strip of media entries, with each cell sized so about five fit across the
 * screen. Binding loads the icon and title, hides the title when it is null or empty, and sets a
 * click that opens the entry through NewsMediaNavigator with the adapter's columnId.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.loadWrapURI
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.news.databinding.ItemNewsClsChildBinding
import unnamed.NewsMediaNavigator

class NewsClsItemAdapter(
    private val columnId: Int? = null
) : BaseBindingAdapter<NewsMediaEntity, ItemNewsClsChildBinding>() {

    /**
     * This is computed once per adapter. For example, a 1080 px screen at 3x density gives 1080 /
     * 5 − 3 = 213 px.
     */
    private val itemWidth: Int by lazy {
        ScreenUtils.getAppScreenWidth() / 5 - SizeUtils.dp2px(1f)
    }

    override fun convert(
        holder: BindingViewHolder<ItemNewsClsChildBinding>,
        item: NewsMediaEntity
    ) {
        holder.binding.run {
            iconIv.loadWrapURI(item.icon.orEmpty())
            titleTv.text = item.title.orEmpty()
            titleTv.visibility = if (TextUtils.isEmpty(item.title)) View.GONE else View.VISIBLE
        }
        holder.itemView.run {
            layoutParams.width = itemWidth
            setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val curTime = System.currentTimeMillis()
                // A Checkable view always passes, so the 800 ms guard only holds back other views;
                // the stored time changes only when a click goes through.
                if ((curTime - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(curTime)
                    NewsMediaNavigator.start(item, columnId)
                }
            }
            // With a single item, position 0 takes the first branch, so that item gets only left
            // padding.
            when (holder.bindingAdapterPosition) {
                0 -> setPadding(SizeUtils.dp2px(6f), 0, 0, 0)
                itemCount - 1 -> setPadding(0, 0, SizeUtils.dp2px(6f), 0)
                else -> setPadding(0, 0, 0, 0)
            }
        }
    }
}
