/*
 * Loads each picture URL of an image-list row into the row's drawee view.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.loadURI
import com.pellavia.www.company.fzzx.news.R

/**
 * The pictures of an image-list row.
 */
class NewsImageListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_news_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Each item is loaded as is, with no empty or null check here.
        holder.getView<SimpleDraweeView>(R.id.news_icon_iv).loadURI(item)
    }
}
