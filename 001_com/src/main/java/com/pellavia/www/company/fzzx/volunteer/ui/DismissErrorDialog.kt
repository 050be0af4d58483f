/*
 * Wraps dismissal as a function value that closes the dialog supplied at construction.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import com.afollestad.materialdialogs.MaterialDialog

class DismissErrorDialog(
    private val dialog: MaterialDialog
) : (MaterialDialog) -> Unit {
    /**
     * The dialog argument is ignored, and the stored dialog is dismissed.
     */
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
