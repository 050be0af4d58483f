package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.pellavia.comm.entity.NewsEntity

/**
 * Reads the item a push names from the JSON extras it carries.
 */
class PushDataParser private constructor() {

    /** The item, or null when the extras are not such JSON. */
    fun getPushData(extras: String): NewsEntity? = runCatching { GsonUtils.fromJson(extras, NewsEntity::class.java) }.getOrNull()

    companion object {
        val instance: PushDataParser by lazy { PushDataParser() }
    }
}
