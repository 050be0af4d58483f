package com.pellavia.comm.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * A screen with video players: they pause, resume and are released with it.
 */
interface VideoLifecycleObserver : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = onVideoResume()
    override fun onPause(owner: LifecycleOwner) = onVideoPause()
    override fun onDestroy(owner: LifecycleOwner) = onVideoDestroy()

    fun onVideoResume() = GSYVideoManager.onResume()
    fun onVideoPause() = GSYVideoManager.onPause()
    fun onVideoDestroy() = GSYVideoManager.releaseAllVideos()
}
