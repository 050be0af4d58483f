/*
 * Binds subscription accounts into list rows and routes taps. A row tap opens the account's detail
 * screen with the item as the DATA parcel. The row's action button calls back through onSubscribe
 * with the item, so the owner subscribes or unsubscribes. The show extension is also used by the
 * account detail screen for its header.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.fzzx.news.databinding.ItemHeaderBinding
import com.pellavia.www.company.fzzx.news.entity.HeaderEntity
import com.therouter.TheRouter

/**
 * 订号 accounts; a tap opens the account, its button subscribes or unsubscribes through [onSubscribe].
 */
class HeaderAdapter(private val onSubscribe: (HeaderEntity) -> Unit) :
    BaseBindingAdapter<HeaderEntity, ItemHeaderBinding>(), LoadMoreModule {

    init {
        setOnItemClickListener { _, view, position ->
            ThrottledClickListener(view, 800L) {
                TheRouter.build("/news/header").withParcelable("DATA", getItem(position)).navigation()
            }.onClick(view)
        }
    }

    override fun convert(holder: BindingViewHolder<ItemHeaderBinding>, item: HeaderEntity) = holder.binding.show(item, onSubscribe)
}

fun ItemHeaderBinding.show(item: HeaderEntity, onSubscribe: (HeaderEntity) -> Unit) {
    iconIv.loadURI(item.logo.orEmpty())
    nameTv.text = item.name.orEmpty()
    descTv.text = item.description.orEmpty()
    // The label and the selected state both follow subscribed, so the button's look flips when the
    // owner binds the item again after a change.
    actionTv.text = if (item.subscribed) "已订阅" else "＋订阅"
    actionTv.isSelected = item.subscribed
    // The listener is set again on every bind, so a recycled view always calls back with its
    // current item.
    actionTv.setOnClickListener(ThrottledClickListener(actionTv, 800L) { onSubscribe(item) })
}
