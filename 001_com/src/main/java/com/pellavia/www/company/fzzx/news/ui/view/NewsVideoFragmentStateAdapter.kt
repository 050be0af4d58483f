/*
 * Shows a vertical list of news entities as ViewPager2 pages, each built by routing to the news
 * video page with the model id, column id and the entity. Entities in items and pages in fragments
 * are kept at matching indices. setData builds only the first page and leaves null slots that
 * createFragment(position) fills when ViewPager2 asks. Item ids come from entity hash codes, and
 * createIds records which ids have had a page built, which is how containsItem answers.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pellavia.comm.entity.NewsEntity
import com.therouter.TheRouter

class NewsVideoFragmentStateAdapter(private val modelId: String, private val columnId: Int, activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Same length and order as items; a null entry is a page not yet built.
     */
    private val fragments = mutableListOf<Fragment?>()
    private val items = mutableListOf<NewsEntity>()
    /**
     * Ids of the pages built for the current items; setData drops those of items it replaces.
     */
    private val createIds = hashSetOf<Long>()

    /**
     * Falls back to an empty Fragment when the router returns none, so every slot can still be
     * filled.
     */
    private fun createFragment(entity: NewsEntity): Fragment {
        return TheRouter.build("/news/videoPage")
            .withString("modelid", modelId)
            .withInt("ID", columnId)
            .withParcelable("DATA", entity)
            .createFragment() ?: Fragment()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<NewsEntity>) {
        items.addAll(data)
        data.forEachIndexed { _, entity ->
            fragments.add(createFragment(entity))
        }
        notifyDataSetChanged()
    }

    /**
     * Only ids recorded by createFragment(position) count, so ViewPager2 drops pages whose ids
     * were never created or were removed.
     */
    override fun containsItem(itemId: Long): Boolean {
        return createIds.contains(itemId)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Equal entities share one id, so they map to the same page state.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<NewsEntity>) {
        fragments.clear()
        items.clear()
        items.addAll(data)
        // Keeps only the old ids that are still present; for example, created ids {A, B} and new
        // data [B, C] leave {B}.
        createIds.retainAll(data.map { it.hashCode().toLong() }.toSet())
        // Only the first page is built up front; the rest are created on demand
        data.forEachIndexed { index, entity ->
            if (index == 0) {
                fragments.add(createFragment(entity))
            } else {
                fragments.add(null)
            }
        }
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        // Records the id before building the page, so containsItem keeps it from then on.
        createIds.add(items[position].hashCode().toLong())
        if (fragments[position] == null) {
            fragments[position] = createFragment(items[position])
        }
        return fragments[position]!!
    }

    fun setData(index: Int, item: NewsEntity) {
        // Drops the old item's id so its page is discarded, then builds the replacement at once.
        createIds.remove(items[index].hashCode().toLong())
        items[index] = item
        fragments[index] = createFragment(item)
        notifyItemChanged(index)
    }

}
