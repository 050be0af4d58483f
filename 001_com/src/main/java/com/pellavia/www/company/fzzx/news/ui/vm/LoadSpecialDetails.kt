/*
 * Fetches one page of a topic's details, adding the classfiyId entry only when
 * ToastUtils.isNotNull accepts subId.
 */
package com.pellavia.www.company.fzzx.news.ui.vm

import com.pellavia.www.company.fzzx.news.entity.SpecialEntity
import unnamed.ToastUtils

suspend fun NewsViewModel.loadSpecialDetails(page: Int, id: Int, subId: Int?): SpecialEntity {
    val map = mutableMapOf<String, String>().apply {
        this["page"] = page.toString()
        this["topicId"] = id.toString()
        if (ToastUtils.isNotNull(subId)) this["classfiyId"] = subId.toString()
    }

    // A response with null data throws here.
    return mApi.getSpecialDetails(map).data!!
}
