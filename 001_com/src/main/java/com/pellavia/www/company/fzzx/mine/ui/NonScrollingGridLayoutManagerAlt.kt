/*
 * Grid layout manager with the same behaviour as NonScrollingGridLayoutManager, refusing vertical
 * and horizontal scrolling alike.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NonScrollingGridLayoutManagerAlt(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
