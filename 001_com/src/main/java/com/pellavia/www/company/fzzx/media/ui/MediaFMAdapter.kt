/*
 * Binds each media list entry to a row showing its name, styled by its isSelect flag. Selected
 * rows get the select background and text color. Other rows get the normal background and the
 * second media text color.
 */
package com.pellavia.www.company.fzzx.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.fzzx.media.R
import com.pellavia.www.company.fzzx.media.databinding.ItemMediaTvBinding
import com.pellavia.www.company.fzzx.media.entity.MediaListEntity

class MediaFMAdapter : BaseBindingAdapter<MediaListEntity, ItemMediaTvBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaTvBinding>, item: MediaListEntity) {
        holder.binding.run {
            titleTv.text = item.name
            // Background and text color are looked up through SkinHelper on every bind, so
            // changing isSelect and rebinding the row restyles it.
            tvRectangleLy.background =
                SkinHelper.getDrawable(if (item.isSelect) R.drawable.tv_rectangle_background_select else R.drawable.tv_rectangle_background_normal)
            titleTv.setTextColor(
                SkinHelper.getColor(
                    if (item.isSelect) R.color.tv_text_color_select else R.color.media_item_text_color2
                )
            )
        }
    }
}
