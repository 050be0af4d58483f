package com.pellavia.comm.entity

/**
 * A media menu entry; [type] is the media type that picks its screen (TV, FM, list, paper, link).
 */
class MediaEntity(
    val id: Int? = null,
    val pic: String? = null,
    val name: String? = null,
    val type: Int? = null,
    val url: String? = null,
) {
    companion object {
        const val TV = 1
        const val FM = 2
        const val LIST = 3
        const val PAPER = 4
        const val LINK = 5
    }
}
