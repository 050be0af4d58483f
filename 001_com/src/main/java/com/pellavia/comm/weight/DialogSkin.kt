package com.pellavia.comm.weight

import com.afollestad.materialdialogs.MaterialDialog
import com.pellavia.comm.R
import com.pellavia.comm.skin.SkinHelper

/**
 * Gives the dialog the current skin's background colour.
 */
fun MaterialDialog.setSkinBackgroundColor() = apply {
    view.setBackgroundColor(SkinHelper.getColor(R.color.white))
}
