/*
 * Keeps one LoadingProxy per activity and shows or dismisses it. Fragments use their activity's
 * proxy, and a fragment with no activity does nothing. Because the map is a WeakHashMap, a
 * finished activity and its proxy can be collected without explicit removal.
 */
package unnamed

import android.app.Activity
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.pellavia.comm.R
import com.pellavia.comm.utils.LoadingProxy
import java.util.WeakHashMap

/**
 * The loading dialog of each activity; fragments use their activity's.
 */
object LoadingDialogUtils {
    private val dialogs = WeakHashMap<Activity, LoadingProxy>()

    fun showLoading(activity: Activity, @StringRes msg: Int = R.string.loading) {
        // A finishing activity gets no dialog.
        if (activity.isFinishing) return
        dialogs.getOrPut(activity) { LoadingProxy(activity) }.show(activity.getString(msg))
    }

    fun dismissLoading(activity: Activity) {
        // A dismiss before any show finds no proxy and does nothing.
        dialogs[activity]?.dismiss()
    }
}

object LoadingUtils {
    fun dismissLoading(fragment: Fragment) = fragment.dismissLoading()
}

fun Activity.showLoading(@StringRes msg: Int = R.string.loading) = LoadingDialogUtils.showLoading(this, msg)

fun Fragment.showLoading(@StringRes msg: Int = R.string.loading) {
    activity?.let { LoadingDialogUtils.showLoading(it, msg) }
}

fun Activity.dismissLoading() = LoadingDialogUtils.dismissLoading(this)

fun Fragment.dismissLoading() {
    activity?.let { LoadingDialogUtils.dismissLoading(it) }
}
