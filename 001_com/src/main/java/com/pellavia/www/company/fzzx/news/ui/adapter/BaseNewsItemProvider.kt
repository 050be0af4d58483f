package com.pellavia.www.company.fzzx.news.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.fzzx.news.R

/**
 * A news list item type: its layout [childId], the title and source line every item layout may have.
 */
abstract class BaseNewsItemProvider : BaseItemProvider<NewsEntity>() {
    abstract val childId: Int

    override val layoutId: Int get() = childId

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        helper.getViewOrNull<TextView>(R.id.title_tv)?.text = item.title ?: ""
        // The 24-hour list leads with the time; other lists with the source and date.
        val time = item.addTime?.let { it * 1000 } ?: return
        helper.getViewOrNull<TextView>(R.id.info_tv)?.text = if (getNewsListAdapter()?.listType == ListType.HOUR_24) {
            TimeUtils.millis2String(time, "HH:mm")
        } else {
            "${item.source ?: ""}  ${TimeUtils.millis2String(time, "MM-dd HH:mm")}"
        }
    }

    fun getNewsListAdapter(): NewsListAdapter? = getAdapter() as? NewsListAdapter

    fun getIcon(titlePics: List<String>?): String = unnamed.getIcon(titlePics)

    // true when there are tags
    fun LinearLayout.addTags(tips: List<String>?): Boolean {
        unnamed.addTags(this, tips, SkinHelper.getColor(R.color.news_tag))
        return !tips.isNullOrEmpty()
    }
}
