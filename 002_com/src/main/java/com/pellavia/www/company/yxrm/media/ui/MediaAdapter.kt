/*
 * Binds each media entry to a row, loading its picture from the pic value and showing its name.
 */
package com.pellavia.www.company.yxrm.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.www.company.yxrm.media.databinding.ItemMediaBinding

class MediaAdapter : BaseBindingAdapter<MediaEntity, ItemMediaBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaBinding>, item: MediaEntity) {
        holder.binding.apply {
            b.setImageURI(item.pic)
            c.text = item.name
        }
    }
}
