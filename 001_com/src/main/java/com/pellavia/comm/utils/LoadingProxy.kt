/*
 * Builds a non-cancellable dialog with a spinner above a message text. If the dialog is already
 * up, show only replaces the message, so repeated calls reuse one dialog.
 */
package com.pellavia.comm.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A loading dialog: a spinner and a message.
 */
class LoadingProxy(context: Context) {
    private val message = TextView(context).apply { setPadding(0, 24, 0, 0) }

    private val dialog = Dialog(context).apply {
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(60, 48, 60, 48)
            addView(ProgressBar(context))
            addView(message)
        })
    }

    val isShowing: Boolean
        get() = dialog.isShowing

    fun show(msg: CharSequence) {
        message.text = msg
        // The guard keeps a second call from re-showing an open dialog.
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
