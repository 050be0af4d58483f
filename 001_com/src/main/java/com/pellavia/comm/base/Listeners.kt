package com.pellavia.comm.base

import org.alee.component.skin.service.ISwitchThemeSkinObserver

/**
 * Visibility callbacks of a fragment, driven by BarProxy.
 */
interface LazyLoadListener {
    fun immersionBarEnabled(): Boolean
    fun initImmersionBar()
    fun onVisible()

    /**
     * Runs once, the first time the fragment is visible.
     */
    fun lazyData()
    fun onInvisible()
}

interface BackPressListener {
    /**
     * True when the back press was consumed.
     */
    fun onBackPressed(): Boolean
}

/**
 * A screen that redraws itself when the skin changes.
 */
interface SkinSwitchable : ISwitchThemeSkinObserver
