/*
 * Fetches one page of topic entries for a channel, sent as categoryId; null data throws.
 */
package com.pellavia.www.company.fzzx.news.ui.vm

import com.pellavia.comm.entity.NewsEntity

suspend fun NewsViewModel.loadSpecialList(page: Int, channelId: Int): List<NewsEntity> {
    val map = mutableMapOf<String, String>().apply {
        this["page"] = page.toString()
        this["categoryId"] = channelId.toString()
    }

    return mApi.getSpecialList(map).data!!
}
