/*
 * Serves fragments from a SparseArray built in advance, one page per key.
 */
package com.pellavia.comm.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of ready-made fragments, keyed by position.
 */
class SampleFragmentStateAdapter(private val fragments: SparseArray<Fragment>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size()

    /**
     * Keys must run 0 to size minus 1: with keys 0, 1, 3, position 2 finds no fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
