/*
 * GridLayoutManager that reports both axes as non-scrollable, so a RecyclerView using it never
 * scrolls its own items.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NonScrollingGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
