/*
 * Reads the platform's status bar height in pixels, or 0 when that resource is not found.
 */
package unnamed

import android.app.Activity

object BarUtils {
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
