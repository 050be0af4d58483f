package com.pellavia.www.company.fzzx.news.ui.view

import android.view.View
import android.widget.Checkable
import com.pellavia.comm.lastClickTime
import com.pellavia.comm.weight.StateView

/**
 * Ignores clicks closer together than [interval] ms, then shows the loading state and reloads the first page.
 */
class ClickDebounceListener(
    private val interval: Long,
    private val fragment: LeaderNewsListFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Checkable views skip the interval, so every toggle reloads. The last click time is
        // stored per view, so clicks on other views never block this one.
        if (currentTimeMillis - v.lastClickTime > interval || v is Checkable) {
            v.lastClickTime = currentTimeMillis
            with(fragment) {
                showStateView(StateView.LOADING)
                loadData(true)
            }
        }
    }
}
