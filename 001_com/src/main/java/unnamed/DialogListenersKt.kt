package unnamed

import android.content.DialogInterface
import com.afollestad.materialdialogs.DialogCallback
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Runs the callbacks in the order they were registered.
 */
internal fun List<DialogCallback>.invokeAll(dialog: MaterialDialog) =
    forEach { it.invoke(dialog) }

/** Invoked when the dialog is cancelled. */
fun MaterialDialog.onCancel(callback: DialogCallback): MaterialDialog {
    cancelListeners.add(callback)
    // Setting the listener again on each call is harmless, because it always dispatches the whole
    // list.
    setOnCancelListener { cancelListeners.invokeAll(this) }
    return this
}

/** Invoked when the dialog is dismissed. */
fun MaterialDialog.onDismiss(callback: DialogCallback): MaterialDialog {
    dismissListeners.add(callback)
    setOnDismissListener { dismissListeners.invokeAll(this) }
    return this
}

/** Adds a listener that is invoked before the dialog is shown. */
fun MaterialDialog.onPreShow(callback: DialogCallback): MaterialDialog {
    preShowListeners.add(callback)
    return this
}

/**
 * Invoked when the dialog is shown. If the dialog is already showing,
 * all show listeners are invoked right away.
 */
fun MaterialDialog.onShow(callback: DialogCallback): MaterialDialog {
    showListeners.add(callback)
    // On a dialog that is already showing, every earlier show callback runs again, not only the
    // new one.
    if (isShowing) showListeners.invokeAll(this)
    setOnShowListener { showListeners.invokeAll(this) }
    return this
}
