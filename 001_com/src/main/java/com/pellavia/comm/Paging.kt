package com.pellavia.comm

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Items the server sends a page.
 */
const val PAGE_SIZE = 10

fun RefreshLayout.complete() {
    finishRefresh()
    finishLoadMore()
}

/**
 * Ends load-more after an empty or short page, else lets the next page load.
 */
fun BaseQuickAdapter<*, *>.finishMore(list: List<*>) {
    if (this !is LoadMoreModule) return
    if (list.size < PAGE_SIZE) loadMoreModule.loadMoreEnd() else loadMoreModule.loadMoreComplete()
}
