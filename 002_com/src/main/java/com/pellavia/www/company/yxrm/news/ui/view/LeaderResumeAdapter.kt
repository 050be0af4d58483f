/*
 * Binds each Resumes entry to one list row via its view binding, filling two text views with the
 * formatted start time and the post.
 */
package com.pellavia.www.company.yxrm.news.ui.view

import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.yxrm.news.databinding.ItemLeaderResumeBinding
import com.pellavia.www.company.yxrm.news.entity.Resumes

class LeaderResumeAdapter : BaseBindingAdapter<Resumes, ItemLeaderResumeBinding>() {


    override fun convert(holder: BindingViewHolder<ItemLeaderResumeBinding>, item: Resumes) {
        val binding = holder.binding
        // A null start time or post shows as empty text.
        binding.tvTime.text = item.start_at_formated ?: ""
        binding.tvPost.text = item.post ?: ""
    }

}
