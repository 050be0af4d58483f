package com.pellavia.www.company.fzzx.news.entity

/**
 * An item's details: its page [url] on the server, the column that lists it, the article text, audio
 * to listen to, a video's file and a photo set's pictures.
 */
class NewsDetailsEntity(
    val id: Int? = null,
    val title: String? = null,
    val url: String? = null,
    val channelId: Int? = null,
    val content: String? = null,
    val audio: String? = null,
    val video: String? = null,
    val images: List<String>? = null,
)
