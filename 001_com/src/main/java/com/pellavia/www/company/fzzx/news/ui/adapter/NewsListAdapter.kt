package com.pellavia.www.company.fzzx.news.ui.adapter

import NewsMediumImgProvider
import android.widget.Checkable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.lastClickTime
import com.pellavia.www.company.fzzx.news.ui.view.CollectionListAdapterListener
import unnamed.NewsButtonsProvider
import unnamed.NewsMediaNavigator
import unnamed.NewsVideoItemProvider

/**
 * A news list of every item type, chosen by the item's itemType ([itemType] forces one, e.g. 18 for
 * topics); a type without a provider shows as a plain item. Tapping an item opens its screen.
 */
class NewsListAdapter(
    lifecycle: Lifecycle,
    private val itemType: Int? = null,
    columnId: Int? = null,
    val listType: ListType = ListType.NORMAL,
    listener: CollectionListAdapterListener? = null,
) : BaseProviderMultiAdapter<NewsEntity>(), LoadMoreModule {

    // the sub-column picked in a sub-column row (null: the column itself)
    val subColumnLiveData = MutableLiveData<Int?>()

    // what a tapped video opens (a video column opens its videos)
    var onVideoClick: (position: Int) -> Unit = { NewsMediaNavigator.start(getItem(it)) }

    init {
        addItemProvider(NewsTextItemProvider())
        addItemProvider(NewsBannerItemProvider(lifecycle))
        addItemProvider(NewsMediumImgProvider())
        addItemProvider(NewsButtonsProvider())
        addItemProvider(NewsMediaItemProvider(columnId))
        addItemProvider(NewsSubColumnItemProvider())
        addItemProvider(NewsImageListItemProvider())
        addItemProvider(NewsTopicItemProvider())
        addItemProvider(NewsClsItemProvider(columnId))
        addItemProvider(NewsCls2ItemProvider(columnId))
        addItemProvider(NewsVideoItemProvider { position -> if (position >= 0) onVideoClick(position) })
        setOnItemClickListener { _, view, position ->
            val now = System.currentTimeMillis()
            // Rows that only hold other entries (banner, buttons…) have no screen of their own.
            if ((now - view.lastClickTime > 800 || view is Checkable) && getItem(position).contentType != null) {
                view.lastClickTime = now
                NewsMediaNavigator.start(getItem(position))
            }
        }
        if (listener != null) setOnItemLongClickListener { _, _, position ->
            listener(getItem(position))
            true
        }
    }

    override fun getItemType(data: List<NewsEntity>, position: Int): Int {
        val type = itemType ?: data[position].itemType ?: 0
        return if (getItemProvider(type) != null) type else 0
    }
}
