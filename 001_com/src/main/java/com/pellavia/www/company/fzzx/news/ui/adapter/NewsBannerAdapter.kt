/*
 * Fills each banner page with a news title, the item's tips drawn by addTags in white, and a 2:1
 * image, and on tap passes the item to start unless a tap on the same view was accepted within the
 * last 800 ms.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.widget.Checkable
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.loadURI
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ItemNewsBannerChildBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import unnamed.addTags
import unnamed.getIcon
import unnamed.start

/**
 * 横幅-item适配器
 */
class NewsBannerAdapter : BaseBannerAdapter<NewsEntity>() {

    private val iconHeight = SizeUtils.dp2px(100f)
    /**
     * The image is 100dp high and twice that wide, so at density 3 it is 300 by 600 px.
     */
    private val iconWidth = iconHeight * 2

    override fun getLayoutId(viewType: Int) = R.layout.item_news_banner_child
    override fun bindData(
        holder: BaseViewHolder<NewsEntity>,
        data: NewsEntity,
        position: Int,
        pageSize: Int
    ) = ItemNewsBannerChildBinding.bind(holder.itemView).run {
        // A null title is shown as an empty string.
        d.text = data.title ?: ""
        addTags(c, data.tips, ColorUtils.getColor(R.color.white))
        b.loadURI(getIcon(data.titlePics), iconWidth, iconHeight)
        root.setOnClickListener {
            // 防止 800ms 内重复点击
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - root.getLastClickTime() > 800L || root is Checkable) {
                // Only accepted taps store a new time, so taps dropped inside the window do not
                // extend it; a Checkable root skips the check.
                root.setLastClickTime(currentTimeMillis)
                start(data)
            }
        }
    }

}
