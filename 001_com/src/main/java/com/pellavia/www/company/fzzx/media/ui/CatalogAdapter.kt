/*
 * Binds each catalog page to a row that shows the page name above a nested list of its news
 * titles. That list is laid out by CatalogLayoutManager and filled by CatalogTitleAdapter. Tapping
 * a nested title routes to /media/paperDetails with the title's content id as ID and its paper id
 * as DATA.
 */
package com.pellavia.www.company.fzzx.media.ui

import android.util.TypedValue
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.fzzx.media.R
import com.pellavia.www.company.fzzx.media.databinding.ItemPaperCatalogBinding
import com.pellavia.www.company.fzzx.media.entity.PaperPageEntity
import com.pellavia.www.company.fzzx.media.entity.NewsTitle
import com.therouter.TheRouter

class CatalogAdapter : BaseBindingAdapter<PaperPageEntity, ItemPaperCatalogBinding>() {

    override fun convert(
        holder: BindingViewHolder<ItemPaperCatalogBinding>,
        item: PaperPageEntity
    ) {
        holder.binding.run {
            titleTv.text = item.news_name
            // A new layout manager and adapter are set on every bind, so a recycled row drops the
            // titles of the page it showed before.
            recyclerView.layoutManager = CatalogLayoutManager(context)
            recyclerView.adapter = CatalogTitleAdapter().apply {
                setList(item.newstitle)
                setOnItemClickListener { adapter, _, position ->
                    (adapter.getItem(position) as NewsTitle).run {
                        // contentid and paper_id are unwrapped with !!, so a title missing either
                        // one throws on tap instead of navigating.
                        TheRouter.build("/media/paperDetails")
                            .withInt("ID", contentid!!)
                            .withInt("DATA", paper_id!!)
                            .navigation()
                    }
                }
            }
            // Draws a 1 px line in the skin's line color after every title, the last one included;
            // a row bound again keeps the divider it has.
            if (recyclerView.itemDecorationCount == 0) context.dividerBuilder()
                .color(SkinHelper.getColor(R.color.mine_line_color))
                .size(1, TypedValue.COMPLEX_UNIT_PX).showLastDivider()
                .build().addTo(recyclerView)
        }
    }
}
