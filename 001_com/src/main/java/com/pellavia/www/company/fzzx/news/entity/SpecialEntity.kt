package com.pellavia.www.company.fzzx.news.entity

import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity

/**
 * A topic: its head, its classes and a page of its news.
 */
class SpecialEntity(
    val id: Int? = null,
    val title: String? = null,
    val pic: String? = null,
    val description: String? = null,
    val classes: List<ColumnEntity>? = null,
    val newsList: List<NewsEntity>? = null,
)
