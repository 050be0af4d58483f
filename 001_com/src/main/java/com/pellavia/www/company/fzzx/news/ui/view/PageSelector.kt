/*
 * Called with an index, sets the activity binding's viewPager current item to that index.
 */
package com.pellavia.www.company.fzzx.news.ui.view

class PageSelector(private val activity: HeaderDetailsActivity) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.binding.viewPager.currentItem = index
    }
}
