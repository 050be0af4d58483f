/*
 * Shows one article. initData asks for the details. When they arrive they are stored, their URL is
 * loaded into the web view and the toolbar share action is set up. The listen button is shown only
 * if the item has audio, and the inline player only for video items that have a video URL. The
 * stored details feed later actions: sending a comment uses their channel id, and the listen panel
 * uses their title and audio. Detail, comment and report requests share one error path that toasts
 * the message, and the activity is also the TTS panel's callback.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.pellavia.comm.base.BaseWebActivity
import com.pellavia.comm.utils.ShareEntity
import com.pellavia.comm.utils.ShareProxy
import com.pellavia.comm.utils.VideoLifecycleObserver
import com.pellavia.comm.utils.tts.TTSPanel
import com.pellavia.comm.weight.reportList
import com.pellavia.comm.works.ReportWorker
import com.pellavia.www.company.fzzx.news.R
import com.pellavia.www.company.fzzx.news.databinding.ActNewsDetailsBinding
import com.pellavia.www.company.fzzx.news.entity.NewsDetailsEntity
import com.pellavia.www.company.fzzx.news.ui.vm.NewsViewModel
import unnamed.PanelCallback
import unnamed.apiState
import unnamed.toast

/**
 * An article (or a video, [isVideo]): its page from the server in the web view, comments, report,
 * share and, where it has audio, listening in the floating panel.
 */
class NewsDetailsActivity : BaseWebActivity<ActNewsDetailsBinding>(), PanelCallback, VideoLifecycleObserver {

    @JvmField
    var contentId: Int = 0

    @JvmField
    var isVideo: Boolean = false

    /**
     * Stays null until the details arrive; actions before that fall back to channel 0 and to an
     * empty title and audio.
     */
    private var details: NewsDetailsEntity? = null
    private val mModel by lazy { ViewModelProvider(this).get(NewsViewModel::class.java) }
    private val mShareProxy by lazy { ShareProxy(this) }

    override fun getWebParent(): ViewGroup = binding.container

    // the page's address comes with the details
    override fun getUrl(): String = ""

    override fun initView() {
        binding.sendTv.setOnClickListener(ThrottledClickListener(binding.sendTv, 800L) {
            // The text is trimmed, so input of only whitespace counts as empty and is not sent.
            val content = binding.commentEt.text.toString().trim()
            if (content.isEmpty()) toast(R.string.comment_empty)
            else mModel.sendComment(details?.channelId ?: 0, contentId, content)
        })
        binding.reportTv.setOnClickListener(ThrottledClickListener(binding.reportTv, 800L) { report() })
        binding.listenTv.setOnClickListener(ThrottledClickListener(binding.listenTv, 800L) {
            TTSPanel.getInstance().run {
                // Registering this activity routes the panel's close and play buttons to
                // clickClose and clickPlay.
                mPanelCallback = this@NewsDetailsActivity
                show()
                setData(details?.title ?: "")
                startPlayer(details?.audio ?: "")
            }
        })
    }

    override fun initData() {
        mModel.detailsLiveData.observeInActivity(this) { item ->
            details = item
            mWebProxy.mAgentWeb.urlLoader.loadUrl(item.url ?: "")
            // The share menu is set again on every details result; after a share, its callback
            // posts a report with the value the dialog hands back and the item's URL.
            setToolBartMenuImage(menuImage = true) {
                mShareProxy.showShareDialog(ShareEntity(content = item.title ?: "", url = item.url)) {
                    ReportWorker.startPostReport(this, it, item.url ?: "")
                }
            }
            // The listen button appears only when the audio field is neither null nor empty.
            binding.listenTv.visibility = if (item.audio.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The player is shown and started only if the screen was opened as a video and the
            // item really has a video URL; otherwise the player keeps its layout visibility.
            if (isVideo && !item.video.isNullOrEmpty()) binding.videoPlayer.run {
                visibility = View.VISIBLE
                setUp(item.video, true, item.title)
                startPlayLogic()
            }
        }
        mModel.sendCommentLiveData.observeInActivity(this) {
            // A comment that succeeded clears the input box.
            binding.commentEt.setText("")
            toast(R.string.comment_success)
        }
        mModel.reportLiveData.observeInActivity(this) { toast(R.string.report_success) }
        listOf(mModel.detailsLiveData, mModel.sendCommentLiveData, mModel.reportLiveData).forEach { liveData ->
            liveData.state.observeInActivity(this) { apiState(it, onError = { msg, _ -> toast(msg) }) }
        }
        mModel.getNewsDetails(contentId)
    }

    // the config's reasons; "other" asks for the reason
    private fun report() = MaterialDialog(this).show {
        // The picked reason's text or the typed text is sent through report with contentId; the
        // other path opens a second dialog with a free-text field.
        reportList(1, onOtherInput = {
            val input = EditText(this@NewsDetailsActivity)
            MaterialDialog(this@NewsDetailsActivity).show {
                title(R.string.report_other)
                customView(view = input)
                positiveButton(R.string.mine_submit) { mModel.report(contentId, input.text.toString()) }
            }
        }) { _, _, text -> mModel.report(contentId, text.toString()) }
    }

    /**
     * Taps on the panel title do nothing on this screen.
     */
    override fun clickTitle() {
    }

    /**
     * Closing the panel cancels its playback.
     */
    override fun clickClose() = TTSPanel.getInstance().cancel()

    // the panel has turned its play flag already
    override fun clickPlay() = TTSPanel.getInstance().run { if (isPlaying) resumePlayer() else pausePlayer() }
}
