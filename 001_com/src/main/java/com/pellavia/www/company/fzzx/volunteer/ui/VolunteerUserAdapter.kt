/*
 * Binds each volunteer entity to its item view by loading the avatar picture and setting the user
 * name, passing an empty string when either field is null.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.fzzx.volunteer.databinding.ItemVolunteerUserBinding
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerUserItemEntity

/**
 * @describe 志愿者列表
 */
class VolunteerUserAdapter : BaseBindingAdapter<VolunteerUserItemEntity, ItemVolunteerUserBinding>() {

    override fun convert(
        holder: BindingViewHolder<ItemVolunteerUserBinding>,
        item: VolunteerUserItemEntity
    ) {
        with(holder.binding) {
            headIv.loadURI(item.pic ?: "")
            // The empty fallback clears any name left from a previously bound item.
            nameTv.text = item.usernames ?: ""
        }
    }
}
