/*
 * Shows each news title trimmed, with escaped line-break text taken out.
 */
package com.pellavia.www.company.fzzx.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.fzzx.media.databinding.ItemCatalogTitleBinding
import com.pellavia.www.company.fzzx.media.entity.NewsTitle

class CatalogTitleAdapter : BaseBindingAdapter<NewsTitle, ItemCatalogTitleBinding>() {

    override fun convert(
        holder: BindingViewHolder<ItemCatalogTitleBinding>,
        item: NewsTitle
    ) {
        // Both replace calls match plain text, not regex: the pattern is two backslashes followed
        // by n or r. A lone backslash-n stays. Trimming runs first, so spaces left after a removal
        // stay. A null title leaves the text null.
        holder.binding.titleTv.text = item.news_title?.trim()
            ?.replace("\\\\n", "")
            ?.replace("\\\\r", "")
    }
}
