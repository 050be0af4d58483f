/*
 * Shows a floating text-to-speech panel with a title, a close button and a play button, and plays
 * an audio file through a MediaPlayer. One shared instance sets up the panel layout when it is
 * created. Callers then use setData to fill in the title and wire the clicks, show to display the
 * panel, and startPlayer to begin playback. Every change to isPlaying also updates the play button
 * icon. setData and cancel release any current player first.
 */
package com.pellavia.comm.utils.tts

import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.pellavia.comm.R
import com.pellavia.comm.lastClickTime
import unnamed.AppConfig
import unnamed.DefaultPanelAnimator
import unnamed.FloatPanel
import unnamed.FloatPanelControl
import unnamed.FloatPanelViewHolder
import unnamed.PanelCallback

/**
 * The private constructor means the only instance comes from getInstance.
 */
class TTSPanel private constructor() {

    var mPanelCallback: PanelCallback? = null
    var player: MediaPlayer? = null

    /**
     * This is fetched from FloatPanel on every access and never stored.
     */
    private val control: FloatPanelControl
        get() = FloatPanel.control()

    /**
     * Runs once, when the single instance is built: touch is turned off, and logging with the tag
     * "Panel" follows AppConfig.debug.
     */
    init {
        FloatPanel.init {
            setLayout(R.layout.layout_voice)
            setAnimationImpl(DefaultPanelAnimator())
            setEnableAllBlackClass(true)
            setEnableTouch(false)
            setEnableLog(AppConfig.debug, "Panel")
        }
    }

    companion object {

        fun getInstance(): TTSPanel =
            SingletonHolder.INSTANCE

        /**
         * The nested object is initialized on its first access, so the panel is set up lazily the
         * first time getInstance is called.
         */
        object SingletonHolder {

            val INSTANCE = TTSPanel()
        }
    }


    var isPlaying: Boolean = false
        /**
         * The setter shows the pause image when true and the play image when false, then stores
         * the value.
         */
        private set(value) {
            control.updateView {
                imageResource(
                    R.id.panel_play_iv,
                    if (value) R.drawable.sjb_video_click_pause else R.drawable.sjb_video_click_play
                )
            }
            field = value
        }

    fun cancel() {
        stopPlayer()
        control.cancel()
    }

    /**
     * Resetting isPlaying here also puts the play icon back.
     */
    private fun stopPlayer() {
        player?.stop()
        player?.release()
        player = null
        isPlaying = false
    }

    fun pausePlayer() {
        if (player?.isPlaying == true) {
            player?.pause()
            isPlaying = false
        }
    }

    /**
     * A null player gives null, which is not false, so nothing happens when no player exists.
     */
    fun resumePlayer() {
        if (player?.isPlaying == false) {
            player?.start()
            isPlaying = true
        }
    }

    /**
     * Each call replaces the earlier click listeners and sets the root width to the screen width
     * minus 12 dp.
     */
    fun setData(title: String) {
        stopPlayer()
        control.updateView {
            text(R.id.panel_title_tv, title)
            findCachedView<ConstraintLayout>(R.id.panel_root_cl)
                ?.layoutParams?.width =
                ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(12f)
            // Each click is ignored if it comes too soon after the last one on the same view
            findCachedView<TextView>(R.id.panel_title_tv)
                ?.setOnClickListener {
                    val nowTime = System.currentTimeMillis()
                    // For example, clicks at 1000 ms and 1500 ms: the second is dropped because
                    // 500 is not above 800. Checkable views skip this check.
                    if (nowTime - it.lastClickTime > 800L || it is Checkable) {
                        it.lastClickTime = nowTime
                        mPanelCallback?.clickTitle()
                    }
                }

            findCachedView<ImageView>(R.id.panel_close_iv)
                ?.setOnClickListener {
                    val nowTime = System.currentTimeMillis()
                    if (nowTime - it.lastClickTime > 800L || it is Checkable) {
                        it.lastClickTime = nowTime
                        mPanelCallback?.clickClose()
                    }
                }
            findCachedView<ImageView>(R.id.panel_play_iv)
                ?.setOnClickListener {
                    val nowTime = System.currentTimeMillis()
                    // The play button has a shorter 200 ms window. It flips the icon before
                    // notifying the callback.
                    if (nowTime - it.lastClickTime > 200L || it is Checkable) {
                        it.lastClickTime = nowTime
                        isPlaying = !isPlaying
                        mPanelCallback?.clickPlay()
                    }
                }
        }
    }

    /**
     * Looks the view up in the holder's cache first, else finds it in the panel view and caches it.
     * Returns null when the view is missing or not of type [T].
     */
    private inline fun <reified T : View> FloatPanelViewHolder.findCachedView(id: Int): T? {
        val cached: View? = sparseArray.get(id)
        if (cached != null) {
            return cached as? T
        }
        val found: View? = magnetView.findViewById(id)
        if (found != null) {
            sparseArray.put(id, found)
        }
        return found as? T
    }

    fun show() {
        control.show()
    }

    /**
     * Playback does not begin here. The prepared listener starts it once prepareAsync finishes.
     */
    fun startPlayer(path: String) {
        player = MediaPlayer()
        player?.let {
            it.setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
        player?.reset()
        player?.setDataSource(path)
        player?.prepareAsync()
        // Returning false means MediaPlayer then calls the completion listener, which sets
        // isPlaying to false.
        player?.setOnErrorListener { _, _, _ ->
            false
        }
        player?.setOnPreparedListener {
            player?.start()
            isPlaying = true
        }
        player?.setOnCompletionListener {
            isPlaying = false
        }
    }

}
