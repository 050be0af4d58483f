/*
 * Binds each media entity to a row by passing its pic to the cover view's setImageURI and showing
 * its name in the name text.
 */
package com.pellavia.www.company.fzzx.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.www.company.fzzx.media.databinding.ItemMediaBinding

class MediaAdapter : BaseBindingAdapter<MediaEntity, ItemMediaBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaBinding>, item: MediaEntity) {
        holder.binding.run {
            coverIv.setImageURI(item.pic)
            nameTv.text = item.name
        }
    }
}
