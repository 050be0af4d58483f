/*
 * Binds volunteer project entries to list rows. Because it is a LoadMoreModule, more pages of
 * projects can be appended to the list as it scrolls.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.www.company.fzzx.volunteer.databinding.ItemVolunteerProjectBinding
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerProjectEntity

class VolunteerProjectAdapter : BaseBindingAdapter<VolunteerProjectEntity, ItemVolunteerProjectBinding>(),
    LoadMoreModule {
    override fun convert(holder: BindingViewHolder<ItemVolunteerProjectBinding>, item: VolunteerProjectEntity) {
        holder.binding.run {
            // Null fields are shown as empty text rather than "null". The two time rows keep their
            // label prefix even when the value is missing.
            tvProjectName.setText(item.project_name ?: "")
            tvProjectIntroduction.setText(item.project_introduction ?: "")
            tvStartTime.setText("开始时间：" + (item.project_starttime ?: ""))
            tvProjectTime.setText("项目时间：" + (item.project_stime ?: ""))
        }
    }
}
