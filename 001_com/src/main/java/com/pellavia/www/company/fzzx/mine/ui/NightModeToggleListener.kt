/*
 * Stateless switch listener that passes the checked state to SkinHelper.setDarkMode, but only for
 * the MineItem titled with R.string.night_mode.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.widget.CompoundButton
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.www.company.fzzx.mine.R
import unnamed.MineItem

object NightModeToggleListener : (CompoundButton, MineItem, Boolean) -> Unit {
    override fun invoke(compoundButton: CompoundButton, item: MineItem, isChecked: Boolean) {
        // Toggles from any other MineItem pass through here without effect.
        if (item.titleId == R.string.night_mode) SkinHelper.setDarkMode(isChecked)
    }
}
