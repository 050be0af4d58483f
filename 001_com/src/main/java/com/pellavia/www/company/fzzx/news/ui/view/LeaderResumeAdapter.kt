/*
 * Binds each Resumes item to an ItemLeaderResumeBinding row, showing its formatted start date and
 * its post; the base adapter supplies the holder and calls convert for each row.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.fzzx.news.databinding.ItemLeaderResumeBinding
import com.pellavia.www.company.fzzx.news.entity.Resumes

    class LeaderResumeAdapter :
        BaseBindingAdapter<Resumes, ItemLeaderResumeBinding>() {

        override fun convert(
            holder: BindingViewHolder<ItemLeaderResumeBinding>,
            item: Resumes,
        ) {
            val bind: ItemLeaderResumeBinding =
                holder.binding
            // Null fields are shown as empty text, and both views are set on every bind, so a
            // reused row shows only this item's values.
            bind.tvStartAt.text = item.start_at_formated ?: ""
            bind.tvPost.text = item.post ?: ""
        }

    }
