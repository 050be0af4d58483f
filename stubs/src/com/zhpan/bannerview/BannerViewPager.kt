// Stand-in for zhpan's BannerViewPager (not served by Maven): a ViewPager2 that auto-plays, loops and reveals its neighbours.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    internal val data = mutableListOf<T>()

    abstract fun getLayoutId(viewType: Int): Int

    protected abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder<T>(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = bindData(holder, data[position], position, data.size)

    override fun getItemCount() = data.size
}

class BannerViewPager<T>(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), DefaultLifecycleObserver {
    private val pager = ViewPager2(context).also { addView(it, LayoutParams(-1, -1)) }
    private var adapter: BaseBannerAdapter<T>? = null
    private var autoPlay = true
    private var canLoop = true
    private var interval = 3000L
    private var revealWidth = 0
    private var playing = false
    private val next = Runnable {
        val count = adapter?.itemCount ?: 0
        // Looping here jumps from the last page back to page 0 (count 3: page 2 goes to 0), and a
        // user swipe stops at either end, while the library's loop keeps scrolling forward.
        if (count > 1 && (canLoop || pager.currentItem < count - 1)) pager.currentItem = (pager.currentItem + 1) % count
        schedule()
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply { this.adapter = adapter }
    fun setLifecycleRegistry(lifecycle: Lifecycle) = apply { lifecycle.addObserver(this) }
    // Any page style shows the reveal width of the neighbours; ViewPager2 keeps its own scroll speed;
    // no indicator is drawn.
    fun setPageStyle(style: Int) = this
    fun setScrollDuration(duration: Int) = this
    fun setIndicatorVisibility(visibility: Int) = this
    fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }
    fun setInterval(interval: Int) = apply { this.interval = interval.toLong() }
    fun setCanLoop(canLoop: Boolean) = apply { this.canLoop = canLoop }
    fun setRevealWidth(width: Int) = apply { revealWidth = width }

    fun create() {
        pager.adapter = adapter
        (pager.getChildAt(0) as RecyclerView).apply {
            setPadding(revealWidth, 0, revealWidth, 0)
            clipToPadding = false
        }
    }

    fun refreshData(list: List<T>?) {
        adapter?.run {
            data.clear()
            data.addAll(list.orEmpty())
            notifyDataSetChanged()
        }
        onResume()
    }

    fun onResume() {
        if (playing || !autoPlay) return
        playing = true
        schedule()
    }

    fun onPause() {
        playing = false
        removeCallbacks(next)
    }

    private fun schedule() {
        removeCallbacks(next)
        if (playing) postDelayed(next, interval)
    }

    override fun onResume(owner: LifecycleOwner) = onResume()
    override fun onPause(owner: LifecycleOwner) = onPause()
}
