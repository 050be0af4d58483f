package com.pellavia.comm.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The app's video player: a cover picture under the controls, and a switch for the top bar
 * (back button and title).
 */
class CoverVideoPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    private val coverIv = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(coverIv, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setShowTopView(show: Boolean) {
        (backButton.parent as View).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun loadCoverImage(@DrawableRes res: Int) = coverIv.setImageResource(res)
}
