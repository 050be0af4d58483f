/*
 * Helpers for list screens. setPageData decides by page number whether data replaces or extends an
 * adapter, and addTags rebuilds a row of small text labels. SkeletonProxy swaps a RecyclerView's
 * adapter for one that inflates six blank rows of a layout, while remembering the real adapter.
 * Its hide() puts the real adapter back. Once the lifecycle is destroyed the view reference is
 * dropped, and hide then does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Page 1 replaces the list and calls [onFirstPage]; later pages are appended.
 */
fun <T> BaseQuickAdapter<T, *>.setPageData(page: Int, list: List<T>, onFirstPage: () -> Unit) {
    // Only page 1 replaces the list; any other page number, including 0, is appended.
    if (page == 1) {
        setList(list)
        onFirstPage()
    } else {
        addData(list)
    }
}

/**
 * The first picture of an item.
 */
fun getIcon(titlePics: List<String>?): String = titlePics?.firstOrNull() ?: ""

/**
 * Fills [container] with one small label a tag.
 */
fun addTags(container: LinearLayout, tips: List<String>?, @ColorInt textColor: Int) {
    // Old labels are cleared first, so filling a recycled row again does not stack tags.
    container.removeAllViews()
    tips?.forEach { tip ->
        container.addView(TextView(container.context).apply {
            text = tip
            textSize = 10f
            setTextColor(textColor)
            // setPadding takes pixels, not dp.
            setPadding(8, 0, 8, 0)
        })
    }
    // Null or empty tips hide the container entirely.
    container.visibility = if (tips.isNullOrEmpty()) View.GONE else View.VISIBLE
}

interface Refreshable {
    fun onRefresh()
}

interface ThemeAware {
    fun onTheme()
}

interface ChildLayoutProvider {
    val childId: Int
}

/**
 * Shows rows of a skeleton layout in a list until [hide] puts its real adapter back.
 */
class SkeletonProxy {
    /**
     * Both are kept so hide() can restore the real adapter; the view is released on destroy.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    fun showRecyclerViewSkeleton(rv: RecyclerView, lifecycle: Lifecycle, adapter: RecyclerView.Adapter<*>, @LayoutRes layout: Int) {
        recyclerView = rv
        this.adapter = adapter
        rv.adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                BaseViewHolder(android.view.LayoutInflater.from(parent.context).inflate(layout, parent, false))

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}
            // A fixed count of six placeholder rows. onBindViewHolder leaves each row as its
            // layout draws it.
            override fun getItemCount() = 6
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView = null
            }
        })
    }

    fun hide() {
        // The identity check keeps repeated calls from setting the same adapter again, which would
        // make RecyclerView drop its views.
        recyclerView?.let { if (it.adapter !== adapter) it.adapter = adapter }
    }
}
