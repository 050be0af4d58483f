/*
 * Lists the picked Uris as images; tapping one removes it from the list.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.net.Uri
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.fzzx.mine.databinding.ItemImageVideoBinding

/** 已选的图片、视频；点击移除。 */
class ImageOrVideoAdapter : BaseBindingAdapter<Uri, ItemImageVideoBinding>() {
    override fun convert(holder: BindingViewHolder<ItemImageVideoBinding>, item: Uri) {
        holder.binding.ivImage.setImageURI(item)
        // The listener holds the Uri itself, not a position that later removals would shift.
        holder.binding.root.setOnClickListener { remove(item) }
    }
}
