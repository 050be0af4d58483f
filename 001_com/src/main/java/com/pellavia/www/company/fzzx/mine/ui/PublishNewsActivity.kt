/*
 * Picks images and videos with the system document picker and shows the chosen URIs in a
 * three-column grid. On submit it sends the trimmed text and every URI in the grid through
 * MineViewModel.publishNews. A successful upload toasts and closes the screen. Errors only toast,
 * so the user can retry.
 */
package com.pellavia.www.company.fzzx.mine.ui

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pellavia.comm.base.BaseActivity
import com.pellavia.www.company.fzzx.mine.R
import com.pellavia.www.company.fzzx.mine.databinding.ActPublishNewsBinding
import unnamed.apiState
import unnamed.toast

/** 我要爆料：文字和选取的图片、视频一起上传。 */
class PublishNewsActivity : BaseActivity<ActPublishNewsBinding>() {
    private val mModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }
    val mAdapter by lazy { ImageOrVideoAdapterProvider() }

    /**
     * Registered as a field because the Activity Result API needs the launcher before the activity
     * starts. A cancelled pick yields an empty list, which adds nothing.
     */
    private val mPicker = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { mAdapter.addData(it) }

    override fun initView() {
        setToolBartTitle(R.string.publish_news)
        binding.run {
            recyclerView.layoutManager = GridLayoutManager(this@PublishNewsActivity, 3)
            recyclerView.adapter = mAdapter
            // The picker only offers documents whose MIME type is an image or a video.
            tvAdd.onThrottledClick { mPicker.launch(arrayOf("image/*", "video/*")) }
            tvSubmit.onThrottledClick {
                val content = etContent.text.toString().trim()
                // Text is required; files alone don't pass this check.
                if (content.isEmpty()) toast(R.string.publish_hint) else mModel.publishNews(content, mAdapter.data)
            }
        }
    }

    override fun initData() {
        mModel.publishLiveData.observeInActivity(this) {
            toast(R.string.publish_success)
            finish()
        }
        mModel.publishLiveData.state.observeInActivity(this) {
            // An upload dialog stays up from the start of the request until it completes.
            apiState(it, onBefore = ShowUploadLoading(this), onComplete = DismissUploadLoading(this), onError = { msg, _ -> toast(msg) })
        }
    }
}
