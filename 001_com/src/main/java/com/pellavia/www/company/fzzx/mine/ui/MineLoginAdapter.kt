/*
 * Shows every Platform enum value as a row labelled with its title, in the order the enum declares
 * them.
 */
package com.pellavia.www.company.fzzx.mine.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.utils.Platform
import com.pellavia.www.company.fzzx.mine.databinding.ItemMineLoginBinding

/** 第三方登录平台。 */
class MineLoginAdapter : BaseBindingAdapter<Platform, ItemMineLoginBinding>(Platform.values().toMutableList()) {
    /**
     * Each row binds only the platform's title, so the enum order is the order on screen.
     */
    override fun convert(holder: BindingViewHolder<ItemMineLoginBinding>, item: Platform) {
        holder.binding.tvName.text = item.title
    }
}
