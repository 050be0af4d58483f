/*
 * Binds each newspaper page to a row showing its name above a nested list of its article titles.
 * Tapping a title opens the /media/paperDetails route, passing the title's content id as ID and
 * its paper id as DATA.
 */
package com.pellavia.www.company.yxrm.media.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.yxrm.media.R
import com.pellavia.www.company.yxrm.media.databinding.ItemPaperCatalogBinding
import com.pellavia.www.company.yxrm.media.entity.PaperPageEntity
import com.pellavia.www.company.yxrm.media.entity.NewsTitle

/**
 * 版面列表适配器
 */
class CatalogAdapter : BaseBindingAdapter<PaperPageEntity, ItemPaperCatalogBinding>() {

    override fun convert(holder: BindingViewHolder<ItemPaperCatalogBinding>, item: PaperPageEntity) {
        val binding = holder.binding
        binding.c.text = item.news_name
        // 内部列表不自行纵向滚动
        binding.b.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        // A new title adapter is built on every bind, so a reused row never keeps the previous
        // page's titles or click handler.
        binding.b.adapter = CatalogTitleAdapter().apply {
            setList(item.newstitle)
            setOnItemClickListener { adapter, _, position ->
                val newsTitle = adapter.getItem(position) as NewsTitle
                ARouter.getInstance()
                    .build("/media/paperDetails")
                    .withInt("ID", newsTitle.contentid!!)
                    .withInt("DATA", newsTitle.paper_id!!)
                    .navigation()
            }
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so this draws a one-pixel line after every title,
        // including the last; a row bound again keeps the divider it has.
        if (binding.b.itemDecorationCount == 0) DividerDecoration.builder(context)
            .color(SkinHelper.getColor(R.color.mine_line_color))
            .size(1, 0)
            .showLastDivider()
            .build().addTo(binding.b)
    }
}
