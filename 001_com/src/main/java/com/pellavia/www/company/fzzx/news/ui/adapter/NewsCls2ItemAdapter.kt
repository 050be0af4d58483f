/*
 * Binds each media entry's icon and title. A tap opens it through NewsMediaNavigator, together
 * with the column id given when the adapter was built.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.widget.Checkable
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.NewsMediaEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.loadWrapURI
import com.pellavia.www.company.fzzx.news.databinding.ItemNewsClsChildBinding
import unnamed.NewsMediaNavigator

/**
 * The cells of the five-column media grid; a tap opens the entry.
 */
class NewsCls2ItemAdapter(private val columnId: Int? = null) :
    BaseBindingAdapter<NewsMediaEntity, ItemNewsClsChildBinding>() {

    override fun convert(holder: BindingViewHolder<ItemNewsClsChildBinding>, item: NewsMediaEntity) {
        holder.binding.run {
            // A null icon or title becomes an empty string instead of failing.
            iconIv.loadWrapURI(item.icon.orEmpty())
            titleTv.text = item.title.orEmpty()
        }
        holder.itemView.setOnClickListener {
            val now = System.currentTimeMillis()
            // Taps within 800 ms of the last accepted one are dropped. Checkable views skip the
            // throttle.
            if (now - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = now
                NewsMediaNavigator.start(item, columnId)
            }
        }
    }
}
