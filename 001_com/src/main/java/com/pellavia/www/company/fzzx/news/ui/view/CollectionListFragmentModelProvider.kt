/*
 * Supplies, as a no-argument function, the NewsViewModel scoped to a CollectionListFragment.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import androidx.lifecycle.ViewModelProvider
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel

class CollectionListFragmentModelProvider(private val fragment: CollectionListFragment) :
    () -> NewsViewModel {
    override fun invoke(): NewsViewModel {
        // Repeat calls return the same instance while the fragment's ViewModelStore lives.
        return ViewModelProvider(fragment).get(NewsViewModel::class.java)
    }
}
