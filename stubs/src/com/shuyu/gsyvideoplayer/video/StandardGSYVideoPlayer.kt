// Stand-in for GSYVideoPlayer's player view (library not served by Maven): title and back button, play state only, no decoding.
@file:Suppress("UNUSED_PARAMETER")

package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager

open class StandardGSYVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val backButton = ImageView(context)
    val titleTextView = TextView(context)

    var isPlaying = false
        private set
    private var isPaused = false
    private var url: String? = null

    init {
        val bar = LinearLayout(context)
        bar.addView(backButton)
        bar.addView(titleTextView)
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        GSYVideoManager.add(this)
    }

    /** Stores the url and shows the title. */
    fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        this.url = url
        titleTextView.text = title
        return true
    }

    fun startPlayLogic() {
        isPlaying = true
        isPaused = false
    }

    // Display options of the real player; the stand-in has nothing to apply them to.
    fun setAutoFullWithSize(autoFull: Boolean) {}

    fun setReleaseWhenLossAudio(release: Boolean) {}

    fun setShowFullAnimation(show: Boolean) {}

    fun setIsTouchWiget(isTouchWidget: Boolean) {}

    fun onVideoPause() {
        if (isPlaying) {
            isPlaying = false
            isPaused = true
        }
    }

    fun onVideoResume() {
        if (isPaused) {
            isPlaying = true
            isPaused = false
        }
    }

    fun release() {
        isPlaying = false
        isPaused = false
    }

    fun getCurrentUrl(): String? = url
}
