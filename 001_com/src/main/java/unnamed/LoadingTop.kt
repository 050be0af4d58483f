package unnamed

import android.app.Activity
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.pellavia.comm.R

// Top-level forms of the loading dialog calls (their JVM twins are in Loading.kt).
fun showLoading(activity: Activity, @StringRes msg: Int = R.string.loading) = activity.showLoading(msg)

fun dismissLoading(activity: Activity) = activity.dismissLoading()

fun dismissLoading(fragment: Fragment) = fragment.dismissLoading()
