/*
 * Binds each entry to a row showing its name, choosing the background drawable and the text color
 * from the entry's isSelect flag.
 */
package com.pellavia.www.company.yxrm.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.yxrm.media.R
import com.pellavia.www.company.yxrm.media.databinding.ItemMediaTvBinding
import com.pellavia.www.company.yxrm.media.entity.MediaListEntity

class MediaFMAdapter : BaseBindingAdapter<MediaListEntity, ItemMediaTvBinding>() {
    override fun convert(holder: BindingViewHolder<ItemMediaTvBinding>, item: MediaListEntity) {
        holder.binding.apply {
            b.text = item.name
            // The background goes on c while the color goes on the text view b. Both branches set
            // a value, so a reused row never keeps the previous entry's selected look.
            c.background = SkinHelper.getDrawable(if (item.isSelect) R.drawable.tv_rectangle_background_select
            else R.drawable.tv_rectangle_background_normal)
            b.setTextColor(
                SkinHelper.getColor(if (item.isSelect) R.color.tv_text_color_select
                else R.color.media_item_text_color2)
            )
        }
    }
}
