/*
 * Sends a share report on the IO dispatcher in GlobalScope, so it outlives the caller. If the URL
 * yields no content id, an empty string is sent, and any failure is only logged.
 */
package com.pellavia.comm.works

import android.content.Context
import com.pellavia.comm.base.ApiClient
import com.pellavia.comm.utils.AgentWebProxy
import com.pellavia.comm.utils.Platform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiService2
import unnamed.LogUtil

/**
 * Reports a share (platform and page) to the server in the background.
 */
object ReportWorker {
    fun startPostReport(context: Context, platform: Platform, url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // runCatching keeps a network error from escaping the coroutine.
            runCatching {
                ApiClient.create(ApiService2::class.java)
                    .postShare(platform.name, url, AgentWebProxy.getContentId(url) ?: "")
            }.onFailure { LogUtil.d("share report failed", it.message) }
        }
    }
}
