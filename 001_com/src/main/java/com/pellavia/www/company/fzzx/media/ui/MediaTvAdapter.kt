/*
 * Binds each TV entry's name to a list row and styles the row by its isSelect flag, which the
 * activity sets before redrawing.
 */
package com.pellavia.www.company.fzzx.media.ui

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.fzzx.media.R
import com.pellavia.www.company.fzzx.media.databinding.ItemMediaTvBinding
import com.pellavia.www.company.fzzx.media.entity.MediaTvEntity

internal class MediaTvAdapter : BaseBindingAdapter<MediaTvEntity, ItemMediaTvBinding>() {

    override fun convert(holder: BindingViewHolder<ItemMediaTvBinding>, item: MediaTvEntity) {
        holder.binding.apply {
            titleTv.text = item.live_name
            // Selected rows get the select background and select text colour; all others get the
            // normal background and the second media text colour.
            tvRectangleLy.background = SkinHelper.getDrawable(if (item.isSelect) R.drawable.tv_rectangle_background_select else R.drawable.tv_rectangle_background_normal)
            titleTv.setTextColor(SkinHelper.getColor(if (item.isSelect) R.color.tv_text_color_select else R.color.media_item_text_color2))
        }
    }


}
