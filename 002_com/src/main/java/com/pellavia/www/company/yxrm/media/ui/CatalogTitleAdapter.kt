/*
 * Sets each row's text to its news title, trimmed and with certain escape-like sequences stripped.
 */
package com.pellavia.www.company.yxrm.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.yxrm.media.databinding.ItemCatalogTitleBinding
import com.pellavia.www.company.yxrm.media.entity.NewsTitle

/**
 * 版面标题适配器
 */
class CatalogTitleAdapter : BaseBindingAdapter<NewsTitle, ItemCatalogTitleBinding>() {

    override fun convert(holder: BindingViewHolder<ItemCatalogTitleBinding>, item: NewsTitle) {
        // These replacements are literal, not regex: each removes two backslash characters
        // followed by n or r. Real line breaks stay, and a null title leaves null text.
        holder.binding.b.text = item.news_title?.trim()?.replace("\\\\n","")?.replace("\\\\r","")

    }
}
