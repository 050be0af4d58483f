package unnamed

import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * The app's name for the video player's manager.
 */
typealias VideoPlayerManager = GSYVideoManager
