/*
 * Keeps skin name, version and gray flag as properties delegated through string and boolean to the
 * store from getMmkv(), each under its own key with empty or false defaults.
 */
package unnamed

import com.pellavia.comm.boolean
import com.pellavia.comm.getMmkv
import com.pellavia.comm.string

object SkinSettings {
    private const val skinNameKey = "SKIN_NAME"
    private const val skinVersionKey = "SKIN_VERSION"
    private const val skinGrayKey = "SKIN_GRAY"

    var skinName: String by string(getMmkv(), key = skinNameKey, default = "")
    var skinVersion: String by string(getMmkv(), key = skinVersionKey, default = "")
    var skinGray: Boolean by boolean(getMmkv(), key = skinGrayKey, default = false)

}
