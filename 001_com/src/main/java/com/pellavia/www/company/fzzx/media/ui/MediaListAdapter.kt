/*
 * Binds each MediaListEntity into an item row by loading its logo into iconIv and setting its name
 * as text.
 */
package com.pellavia.www.company.fzzx.media.ui

import com.pellavia.comm.loadURI
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.fzzx.media.databinding.ItemMediaListBinding
import com.pellavia.www.company.fzzx.media.entity.MediaListEntity

class MediaListAdapter : BaseBindingAdapter<MediaListEntity, ItemMediaListBinding>() {

    override fun convert(holder: BindingViewHolder<ItemMediaListBinding>, item: MediaListEntity) {
        holder.binding.run {
            // A null logo is passed on as an empty string.
            iconIv.loadURI(item.logo.orEmpty())
            name.text = item.name
        }
    }
}
