/*
 * Fills each media list row from a MediaListEntity, loading its logo into one view and its name
 * into another.
 */
package com.pellavia.www.company.yxrm.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.loadURI
import com.pellavia.www.company.yxrm.media.databinding.ItemMediaListBinding
import com.pellavia.www.company.yxrm.media.entity.MediaListEntity

class MediaListAdapter : BaseBindingAdapter<MediaListEntity, ItemMediaListBinding>() {

    override fun convert(holder: BindingViewHolder<ItemMediaListBinding>, item: MediaListEntity) {
        holder.binding.apply {
            // A null logo is passed on as an empty string.
            b.loadURI(item.logo.orEmpty())
            c.text = item.name
        }
    }
}
