/*
 * Function object that passes every item it receives to the owning CollectionListFragment's
 * cancelCollect, which asks the model to drop that collection.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.pellavia.comm.entity.NewsEntity

// a long-pressed collection is taken out
class CollectionListAdapterListener(private val fragment: CollectionListFragment) : (NewsEntity) -> Unit {
    override fun invoke(item: NewsEntity) {
        fragment.cancelCollect(item)
    }
}
