/*
 * Starts image-loader setup on a new background thread, so the caller returns at once. It then
 * logs how many cached loading bitmaps exist for day and night modes.
 */
package com.pellavia.comm.works

import android.content.Context
import kotlin.concurrent.thread
import unnamed.ImageLoadManager
import unnamed.LoadingBitmapCache
import unnamed.LogUtil

// 缓存加载图
class BitmapWorker(private val context: Context) {

    fun doWork() {
        thread {
            // The application context is used so the loader keeps no reference to the caller's
            // context.
            ImageLoadManager.getInstance().init(context.applicationContext)
            LogUtil.d("缓存加载图 ${LoadingBitmapCache.getInstance().getBitmaps().size}")
            LogUtil.d("缓存夜间加载图 ${LoadingBitmapCache.getInstance().getBitmaps(true).size}")
        }
    }

    companion object {
        fun startSyncLoading(context: Context) {
            BitmapWorker(context).doWork()
        }
    }
}
