package com.pellavia.www.company.fzzx.media.entity

/**
 * A live TV channel of a TV media entry.
 */
class MediaTvEntity(
    val live_url: String? = null,
    val live_name: String? = null,
) {
    var isSelect: Boolean = false
}

/**
 * An item of an FM or media-list entry: an audio channel ([url] is its stream) or a media item that
 * opens by its media [type].
 */
class MediaListEntity(
    val id: Int? = null,
    val name: String? = null,
    val logo: String? = null,
    val type: Int? = null,
    val url: String? = null,
) {
    var isSelect: Boolean = false
}

/**
 * One page (版面) of an e-paper issue with its article titles.
 */
class PaperPageEntity(
    val news_name: String? = null,
    val newstitle: List<NewsTitle>? = null,
)

class NewsTitle(
    val contentid: Int? = null,
    val paper_id: Int? = null,
    val news_title: String? = null,
)

/**
 * An e-paper article; [content] is HTML.
 */
class PaperArticleEntity(
    val title: String? = null,
    val author: String? = null,
    val content: String? = null,
)
