/*
 * Builds a report-reason list dialog. The reasons come from the shared config according to the
 * report type, and a final "other" entry is added. Tapping any row closes the dialog and calls
 * either the free-text callback or the selection callback.
 */
package com.pellavia.comm.weight

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.pellavia.comm.R
import com.pellavia.comm.getString
import unnamed.ConfigManager

fun MaterialDialog.reportList(
    reportType: Int = 3,
    onOtherInput: ((dialog: MaterialDialog) -> Unit)? = null,
    selection: ((dialog: MaterialDialog, index: Int, text: CharSequence) -> Unit)? = null
) = apply {
    val config = ConfigManager.getConfig()
    // Type 1 uses the news reasons and type 2 the comment reasons. Any other value, including the
    // default 3, falls back to the news reasons.
    val items = when (reportType) {
        1 -> config.report?.news
        2 -> config.report?.comments
        else -> config.report?.news
    }?.toMutableList()
    items?.add(getString(context, R.string.other))
    setSkinBackgroundColor()
    listItems(items = items) { materialDialog, index, text ->
        dismiss()
        // The appended last entry ("other") asks for free-text input
        if (index == items!!.size - 1) {
            onOtherInput?.invoke(this)
        } else
            selection?.invoke(materialDialog, index, text)
    }
}
