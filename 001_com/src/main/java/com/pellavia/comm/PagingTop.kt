/*
 * Plain-function form of finishMore, taking the adapter first.
 */
package com.pellavia.comm

import com.chad.library.adapter.base.BaseQuickAdapter

fun finishMore(adapter: BaseQuickAdapter<*, *>, list: List<*>) = adapter.finishMore(list)
