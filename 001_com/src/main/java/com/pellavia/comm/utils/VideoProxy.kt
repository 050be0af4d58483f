package com.pellavia.comm.utils

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

object VideoProxy {
    /**
     * A list's players stop when their row scrolls out of sight.
     */
    fun bindRecycler(recyclerView: RecyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: android.view.View) {}
            override fun onChildViewDetachedFromWindow(view: android.view.View) {
                (view as? android.view.ViewGroup)?.let { findPlayer(it)?.release() }
            }
        })
    }

    private fun findPlayer(group: android.view.ViewGroup): StandardGSYVideoPlayer? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is StandardGSYVideoPlayer) return child
            if (child is android.view.ViewGroup) findPlayer(child)?.let { return it }
        }
        return null
    }

    /**
     * True when a player left full screen (the back press is used up).
     */
    fun backFromWindowFull(): Boolean = GSYVideoManager.backFromWindowFull(Utils.getApp())
}
