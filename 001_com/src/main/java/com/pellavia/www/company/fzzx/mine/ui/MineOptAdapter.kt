package com.pellavia.www.company.fzzx.mine.ui

import androidx.core.view.isVisible
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.fzzx.mine.databinding.ItemMineOptBinding
import unnamed.MineOptItem

class MineOptAdapter(private val onItemClick: ((MineOptItem) -> Unit)? = null) :
    BaseBindingAdapter<MineOptItem, ItemMineOptBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMineOptBinding>, item: MineOptItem) {
        holder.binding.run {
            tvTitle.setText(item.titleId)
            ivIcon.setImageDrawable(SkinHelper.getDrawable(item.iconId))

            tvMessageCount.isVisible = item.messageCount > 0
            tvMessageCount.text = item.messageCount.toString()
            layoutItem.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
