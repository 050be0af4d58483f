package com.fondesa.recyclerviewdivider.manager.tint

import androidx.annotation.ColorInt

/**
 * Manager used to set the [ColorInt] for [itemTint].
 */
@Deprecated(message = "Use the new divider API instead.")
interface TintManager {

    /**
     * Gets the [ColorInt] to set for an item.
     *
     * @param groupCount the group count.
     * @param groupIndex the group index of an item.
     * @return a [ColorInt].
     */
    @Deprecated(message = "Use the new divider API instead.")
    @ColorInt
    fun itemTint(groupCount: Int, groupIndex: Int): Int
}
