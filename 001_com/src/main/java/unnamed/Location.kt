package unnamed

import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDLocation
import com.pellavia.comm.utils.PermissionType
import com.permissionx.guolindev.PermissionX

/**
 * The last location fix (an empty one before any).
 */
object LocationHelper {
    private var last: BDLocation = BDLocation()

    fun getLocation(): BDLocation = last

    fun setLocation(location: BDLocation) {
        last = location
    }
}

/**
 * Asks for the runtime permissions of [type], then runs onGranted when all are granted.
 */
class PermissionRequest(private val activity: FragmentActivity, private val type: PermissionType) {
    fun launch(onGranted: () -> Unit) {
        PermissionX.init(activity).permissions(*type.permissions).request { allGranted, _, _ ->
            if (allGranted) onGranted()
        }
    }
}

fun FragmentActivity.launch(type: PermissionType, onGranted: () -> Unit) = PermissionRequest(this, type).launch(onGranted)
