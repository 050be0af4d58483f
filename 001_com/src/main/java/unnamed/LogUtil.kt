/*
 * Debug logging under one fixed tag; the two-argument form puts its label in the message.
 */
package unnamed

import android.util.Log

object LogUtil {
    private const val TAG = "fzzx"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(tag: String, any: Any?) {
        Log.d(TAG, "$tag: $any")
    }
}
