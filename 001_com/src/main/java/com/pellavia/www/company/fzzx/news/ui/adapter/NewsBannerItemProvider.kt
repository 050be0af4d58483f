/*
 * Supplies the banner row of a news list: each holder's BannerViewPager is set up once with a
 * NewsBannerAdapter tied to the given lifecycle, and each bound item feeds its falshList into it.
 * The pager's onResume and onPause follow the row being attached to and detached from the window.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.R
import com.zhpan.bannerview.BannerViewPager
import unnamed.ChildLayoutProvider

/**
 * 横幅
 */
class NewsBannerItemProvider(private val lifecycle: Lifecycle) : BaseNewsItemProvider(),
    ChildLayoutProvider {
    override val childId: Int get() = R.layout.item_news_banner

    /**
     * The value is lazy, so the dp-to-pixel conversion runs at the first holder setup and every
     * holder then reuses it.
     */
    private val revealWidth by lazy { SizeUtils.dp2px(20f) }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getViewOrNull yields null when the layout has no pager, and then nothing is resumed.
        holder.getViewOrNull<BannerViewPager<NewsEntity>>(R.id.banner_view_pager)?.onResume()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.getViewOrNull<BannerViewPager<NewsEntity>>(R.id.banner_view_pager)?.onPause()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<BannerViewPager<NewsEntity>>(R.id.banner_view_pager)?.apply {
            // The banner is set up once per holder, with its own adapter, and convert only swaps its
            // data. Pages advance every 4000 ms with an 800 ms scroll, loop without end, and reveal
            // 20dp of neighbouring pages.
            setAdapter(NewsBannerAdapter())
                .setLifecycleRegistry(lifecycle)
                .setPageStyle(2)
                .setScrollDuration(800)
                .setIndicatorVisibility(View.GONE)
                .setAutoPlay(true)
                .setInterval(4000)
                .setCanLoop(true)
                .setRevealWidth(revealWidth)
                .create()
        }
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        // This runs on every bind, including when a recycled holder receives a different item, so
        // the pager shows only this item's list.
        helper.getViewOrNull<BannerViewPager<NewsEntity>>(R.id.banner_view_pager)?.refreshData(item.falshList)
    }

    /**
     * The multi-type list adapter uses type 1 to route items to this provider.
     */
    override val itemViewType: Int get() = 1
}
