package com.pellavia.www.company.fzzx.comm.view

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.pellavia.comm.base.BaseActivity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.works.BitmapWorker
import com.pellavia.www.company.fzzx.databinding.ActLoadingBinding
import splashInit
import unnamed.NewsMediaNavigator

/**
 * The launcher: runs the splash tasks, preloads the loading frames, then opens the home screen and,
 * when a push brought one, the item it names.
 */
class LoadingActivity : BaseActivity<ActLoadingBinding>() {

    @JvmField
    var pushData: NewsEntity? = null

    private val handler = Handler(Looper.getMainLooper())

    override fun initView() {
        splashInit()
        BitmapWorker.startSyncLoading(this)
    }

    override fun initData() {
        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            pushData?.let { NewsMediaNavigator.start(it) }
            finish()
        }, SPLASH_MILLIS)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val SPLASH_MILLIS = 1500L
    }
}
