package unnamed

import com.baidu.location.BDLocation
import com.pellavia.comm.entity.LoginEntity

/**
 * The volunteer-system login (its ids are kept in the one user store) and the last location fix.
 */
object AppSession {
    val loginInfo: LoginEntity
        get() = UserSession.instance.userInfo

    val location: BDLocation
        get() = LocationHelper.getLocation()
}
