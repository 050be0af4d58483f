/*
 * Binds each search string as plain text into the title_tv view of the layout passed to the
 * constructor.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.www.company.fzzx.news.R

class SearchAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.title_tv, item)
    }
}
