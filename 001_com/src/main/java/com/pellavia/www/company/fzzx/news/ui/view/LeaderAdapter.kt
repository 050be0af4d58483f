/*
 * Binds each leader record to a list row showing its name, logo, current job and up to two news
 * headlines. Tapping the row routes to "/news/leaderDetails" with the leader's id, and tapping a
 * headline passes that news item to NewsMediaNavigator. Each click listener keeps the last
 * accepted tap time on its own view and drops taps within 800 ms of it. Checkable views skip that
 * time check.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.widget.Checkable
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.module.LoadMoreModule
import com.pellavia.comm.base.BaseBindingAdapter
import com.pellavia.comm.base.BindingViewHolder
import com.pellavia.comm.getLastClickTime
import com.pellavia.comm.loadURI
import com.pellavia.comm.setLastClickTime
import com.pellavia.www.company.fzzx.news.databinding.ItemLeaderBinding
import com.pellavia.www.company.fzzx.news.entity.LeaderEntity
import com.therouter.TheRouter
import unnamed.NewsMediaNavigator

class LeaderAdapter() : BaseBindingAdapter<LeaderEntity, ItemLeaderBinding>(),
    LoadMoreModule {

    override fun convert(holder: BindingViewHolder<ItemLeaderBinding>, item: LeaderEntity) {
        with(holder.binding) {
            nameTv.text = item.name.orEmpty()
            newsIconIv.loadURI(item.logo.orEmpty())
            jobTv.text = item.current_job.orEmpty()
            leaderLayout.setOnClickListener {
                // Ignore repeated taps within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - leaderLayout.getLastClickTime() > 800L || leaderLayout is Checkable) {
                    leaderLayout.setLastClickTime(currentTimeMillis)
                    // A null id is sent as 0, so a record with no id still navigates, with ID 0.
                    TheRouter.build("/news/leaderDetails").withInt("ID", item.id ?: 0)
                        .navigation()
                }
            }
            val newsViews = listOf<TextView>(firstNewsTv, secondNewsTv)
            // Rows are recycled, so both headline views are hidden first. A leader with one news
            // item then shows only firstNewsTv, not a second headline left over from an earlier
            // row.
            newsViews.forEach { it.isVisible = false }
            item.newList?.let { newsList ->
                newsList.forEachIndexed { index, newsItem ->
                    if (index <= newsViews.size - 1) {
                        newsViews[index].text = newsItem.title.orEmpty()
                        newsViews[index].isVisible = true
                        // The view is captured per index so each listener reads and updates the
                        // tap time on its own headline.
                        val newsView = newsViews[index]
                        newsView.setOnClickListener {
                            // Ignore repeated taps within 800 ms
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - newsView.getLastClickTime() > 800L || newsView is Checkable) {
                                newsView.setLastClickTime(currentTimeMillis)
                                NewsMediaNavigator.start(newsItem)
                            }
                        }
                    }
                }
            }
        }
    }

}
