package com.pellavia.www.company.fzzx.news.ui.vm

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.entity.NewsEntity

suspend fun NewsViewModel.loadRecordNews(type: Int, page: Int): List<NewsEntity> {
    val map = mutableMapOf<String, String>().apply {
        this["type"] = type.toString()
        this["page"] = page.toString()
        this["pageSize"] = "$PAGE_SIZE"
    }

    // Type 3 records come from the topic endpoint, all others from the news endpoint
    return if (type == 3) {
        // A response with null data throws NullPointerException here instead of yielding an empty
        // list.
        mApi.getTopicRecord(map).data!!
    } else {
        mApi.getNewsRecord(map).data!!
    }
}
