package com.pellavia.comm.utils

import androidx.fragment.app.Fragment
import com.pellavia.comm.base.BackPressListener

object BackPressHandler {
    /**
     * Offers the back press to the fragment's visible children; true when one consumed it.
     */
    fun handleBackPress(fragment: Fragment): Boolean =
        fragment.childFragmentManager.fragments.any { it.isVisible && it is BackPressListener && it.onBackPressed() }
}
