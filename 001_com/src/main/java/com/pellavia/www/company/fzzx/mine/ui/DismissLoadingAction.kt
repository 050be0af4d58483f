/*
 * Callback that hides the loading indicator of whichever owner it was built with.
 */
package com.pellavia.www.company.fzzx.mine.ui

import unnamed.dismissLoading

/**
 * The public constructors set exactly one owner, so the other stays null and its call is skipped.
 */
class DismissLoadingAction private constructor(private val activity: LoginActivity?, private val fragment: MineFragment?) : () -> Unit {
    constructor(activity: LoginActivity) : this(activity, null)

    constructor(fragment: MineFragment) : this(null, fragment)

    override fun invoke() {
        if (activity != null) {
            activity.dismissLoading()
        }
        fragment?.dismissLoading()
    }
}
