/*
 * Holds the logged-in user in one lazily created UserSession. The user is read from MMKV as JSON
 * when the session is created, and written back on every assignment. Each assignment also posts
 * the new value to liveData. UserInfo and UserManager read this same value.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.getMmkv

/**
 * The logged-in user (an empty LoginEntity when nobody is), kept across starts; [liveData] tells changes.
 */
class UserSession private constructor() {
    val liveData = MutableLiveData<LoginEntity?>()

    /**
     * Missing stored JSON gives an empty LoginEntity rather than null.
     */
    var userInfo: LoginEntity = getMmkv().decodeString(KEY, null)?.let { Gson().fromJson(it, LoginEntity::class.java) } ?: LoginEntity()
        set(value) {
            field = value
            getMmkv().encode(KEY, Gson().toJson(value))
            // Storage happens on the calling thread first. The LiveData update is posted to the UI
            // thread, since setValue must run there.
            ThreadUtils.runOnUiThread { liveData.value = value }
        }

    /**
     * Logged in simply means the token is non-null.
     */
    val isLogin: Boolean
        get() = userInfo.token != null

    fun logout() {
        // Goes through the setter, so the empty user is saved and observers are told.
        userInfo = LoginEntity()
    }

    companion object {
        private const val KEY = "USER_INFO"

        val instance: UserSession by lazy { UserSession() }
    }
}

/**
 * Other names of the one user store.
 */
class UserInfo private constructor() {
    companion object {
        val instance: LoginEntity
            get() = UserSession.instance.userInfo
    }
}

object UserManager {
    val userInfo: LoginEntity
        get() = UserSession.instance.userInfo
}
