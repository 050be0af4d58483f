/*
 * Supplies, as a no-argument function, the NewsListAdapter a CollectionListFragment uses for its
 * collection list.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import com.pellavia.www.company.fzzx.news.ui.adapter.ListType
import com.pellavia.www.company.fzzx.news.ui.adapter.NewsListAdapter

class CollectionListFragmentAdapterProvider(private val fragment: CollectionListFragment) :
    () -> NewsListAdapter {
    override fun invoke(): NewsListAdapter {
        // Each invoke builds a new adapter and listener; nothing is cached here.
        return NewsListAdapter(
            lifecycle = fragment.lifecycle,
            listType = ListType.COLLECT,
            listener = CollectionListAdapterListener(fragment)
        )
    }
}
