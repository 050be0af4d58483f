/*
 * Supplies a new SkeletonProxy on each invoke; the singleton object itself holds no state.
 */
package com.pellavia.www.company.fzzx.news.ui.view

import unnamed.SkeletonProxy

object CollectionListFragmentSkeletonProxyProvider : () -> SkeletonProxy {
    override fun invoke(): SkeletonProxy {
        return SkeletonProxy()
    }
}
