package com.pellavia.comm.entity

/**
 * An icon entry (menus, buttons, media channels) that opens its target by [type] (NewsEntity codes).
 */
class NewsMediaEntity(
    val id: Int? = null,
    val icon: String? = null,
    val title: String? = null,
    val type: Int? = null,
    val url: String? = null,
)
