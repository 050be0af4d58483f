/*
 * Binds each volunteer menu entry to a row, showing its title and icon.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.fzzx.volunteer.databinding.ItemVolunteerMenuBinding
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerMenuEntity

class VolunteerMenuAdapter : BaseBindingAdapter<VolunteerMenuEntity, ItemVolunteerMenuBinding>() {
    override fun convert(holder: BindingViewHolder<ItemVolunteerMenuBinding>, item: VolunteerMenuEntity) {
        holder.binding.run {
            // The drawable is looked up through SkinHelper when the row is bound, not taken from
            // the entry directly.
            ivIcon.setImageDrawable(SkinHelper.getDrawable(item.icon))
            tvTitle.setText(item.title)
        }
    }
}
