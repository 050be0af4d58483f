// Stand-in for GSYVideoPlayer's manager (library not served by Maven): acts on every player created, held weakly.
@file:Suppress("UNUSED_PARAMETER")

package com.shuyu.gsyvideoplayer

import android.content.Context
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.util.Collections
import java.util.WeakHashMap

object GSYVideoManager {

    private val players: MutableSet<StandardGSYVideoPlayer> =
        Collections.newSetFromMap(WeakHashMap())

    internal fun add(player: StandardGSYVideoPlayer) {
        players.add(player)
    }

    private fun forEachPlayer(action: (StandardGSYVideoPlayer) -> Unit) = players.toList().forEach(action)

    @JvmStatic
    fun releaseAllVideos() = forEachPlayer { it.release() }

    @JvmStatic
    fun onPause() = forEachPlayer { it.onVideoPause() }

    @JvmStatic
    fun onResume() = forEachPlayer { it.onVideoResume() }

    /** Always false: the stand-in has no full-screen window to leave. */
    @JvmStatic
    fun backFromWindowFull(context: Context): Boolean = false
}
