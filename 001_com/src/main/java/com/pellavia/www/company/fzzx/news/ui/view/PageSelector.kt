package com.pellavia.www.company.fzzx.news.ui.view

import com.pellavia.www.company.fzzx.news.databinding.ActHeaderDetailsBinding

class PageSelector(private val activity: HeaderDetailsActivity) :
    (Int) -> Unit {
    /**
     * Requires the activity's binding to be an ActHeaderDetailsBinding, otherwise the cast throws.
     */
    override fun invoke(index: Int) {
        (activity.binding as ActHeaderDetailsBinding).viewPager.currentItem = index
    }
}
