// Stand-in for beloo's ChipsLayoutManager (not served by Maven): chips in rows that wrap, over flexbox's FlexboxLayoutManager.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ChipsLayoutManager private constructor(context: Context, private val scrolling: Boolean) :
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {

    override fun canScrollVertically() = scrolling && super.canScrollVertically()

    class Builder(private val context: Context) {
        private var scrolling = true

        fun setScrollingEnabled(enabled: Boolean) = apply { scrolling = enabled }

        // Ignores the argument: chips always wrap in rows, while the library also lays out
        // columns.
        fun setOrientation(orientation: Int) = this

        fun build() = ChipsLayoutManager(context, scrolling)
    }

    companion object {
        const val HORIZONTAL = 1

        fun newBuilder(context: Context) = Builder(context)
    }
}
