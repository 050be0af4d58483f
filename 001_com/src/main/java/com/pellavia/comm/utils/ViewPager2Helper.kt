/*
 * Registers a page-change callback that forwards each selected position to the indicator. Only
 * selection is forwarded, so scroll offsets do not move it.
 */
package com.pellavia.comm.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps an indicator on the page a ViewPager2 shows.
 */
object ViewPager2Helper {
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)
        })
    }
}
