/*
 * Fetches one page of news matching a keyword and type; every parameter is sent as a string, along
 * with the shared page size.
 */
package com.pellavia.www.company.fzzx.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.entity.NewsEntity

suspend fun NewsViewModel.loadSearchNews(
    keyword: String, type: Int, page: Int
): List<NewsEntity> {
    val map = mutableMapOf<String, String>().apply {
        this["keyword"] = keyword
        this["type"] = type.toString()
        this["page"] = page.toString()
        this["pageSize"] = "$PAGE_SIZE"
    }

    return mApi.getSearchNews(map).data!!
}
