package unnamed

import com.pellavia.comm.base.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Analytics: posts an event (its type, the item's id, a text) to the server in the background.
 */
object EventReporter {
    fun post(type: String, id: String, content: String = "") {
        GlobalScope.launch(Dispatchers.IO) {
            runCatching { ApiClient.create(ApiService2::class.java).postEvent(type, id, content) }
                .onFailure { LogUtil.d("event report failed", it.message) }
        }
    }
}
