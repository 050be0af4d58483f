// Stand-in for qdx's StickyHeaderDecoration GridDecoration (not served by Maven): a header view above each row where a group of a grid starts.
package qdx.stickyheaderdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// items of one header name form a group
abstract class GridDecoration(private val itemCount: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    private var headDraw: ((Int) -> View)? = null

    abstract fun getHeaderName(pos: Int): String

    fun setOnDecorationHeadDraw(draw: (pos: Int) -> View) {
        headDraw = draw
    }

    private fun startsGroup(pos: Int) = pos == 0 || getHeaderName(pos) != getHeaderName(pos - 1)

    private fun header(pos: Int, width: Int) = headDraw!!(pos).apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (headDraw == null || pos !in 0 until itemCount) return
        val rowStart = pos - pos % spanCount
        val starts = (rowStart until minOf(rowStart + spanCount, itemCount)).firstOrNull { startsGroup(it) } ?: return
        outRect.top = header(starts, parent.width).measuredHeight
    }

    /**
     * Headers are drawn only above their own rows and scroll away, while the library also pins the
     * current group's header at the top.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (headDraw == null || pos !in 0 until itemCount || !startsGroup(pos)) continue
            val view = header(pos, parent.width - child.left)
            c.save()
            c.translate(child.left.toFloat(), (child.top - view.measuredHeight).toFloat())
            view.draw(c)
            c.restore()
        }
    }
}
