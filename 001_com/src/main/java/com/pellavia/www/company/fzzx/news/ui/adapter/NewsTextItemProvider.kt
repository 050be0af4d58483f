/*
 * Two news list item providers built on BaseNewsItemProvider. View type 0 is the plain item, which
 * NewsListAdapter also uses for types with no provider. View type 18 is the topic item.
 */
package com.pellavia.www.company.fzzx.news.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.loadURI
import com.pellavia.www.company.fzzx.news.R

// a plain item: title and source, and its first picture when it has one
class NewsTextItemProvider : BaseNewsItemProvider() {
    override val childId: Int get() = R.layout.item_news_text
    /**
     * Type 0 is the fallback, so it must stay registered.
     */
    override val itemViewType: Int get() = 0

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        // The base class sets the title and the info line first.
        super.convert(helper, item)
        helper.getView<SimpleDraweeView>(R.id.news_icon_iv).run {
            // The picture view is hidden when there are no pictures. The load below still runs
            // with whatever getIcon returns.
            visibility = if (item.titlePics.isNullOrEmpty()) View.GONE else View.VISIBLE
            loadURI(getIcon(item.titlePics))
        }
    }
}

// a topic: a wide picture over its title
class NewsTopicItemProvider : BaseNewsItemProvider() {
    override val childId: Int get() = R.layout.item_news_topic
    /**
     * Matches the type 18 that a topic list forces through NewsListAdapter's itemType.
     */
    override val itemViewType: Int get() = 18

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        super.convert(helper, item)
        helper.getView<SimpleDraweeView>(R.id.news_icon_iv).loadURI(getIcon(item.titlePics))
    }
}
