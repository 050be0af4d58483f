/*
 * Posts a comment with its channel, item, text and parent id, plus the current coordinates and
 * city, all as string fields.
 */
package com.pellavia.www.company.fzzx.news.ui.vm

import com.pellavia.comm.entity.BaseResponse
import unnamed.LocationHelper

suspend fun NewsViewModel.sendCommentRequest(
    channelId: Int, id: Int, content: String, parentId: Int
): BaseResponse<Any?> {
    val map = mutableMapOf<String, String>().apply {
        this["channelId"] = channelId.toString()
        this["contentid"] = id.toString()
        this["content"] = content
        this["parentId"] = parentId.toString()

        // Attach the current position and city to the comment
        val location = LocationHelper.getLocation()


        put("longitude", "${location.longitude}")
        put("latitude", "${location.latitude}")
        // A missing address becomes an empty string, so the userCity field is always sent.
        put("userCity", "${location.addrStr ?: ""}")
    }

    return mApi.sendComment(map)
}
