package unnamed

import com.pellavia.comm.Constants

/**
 * A request's state as StateLiveData publishes it; [pageIndex] is the page a has-more state belongs to.
 */
class ApiState {
    var stateCode: Int = 0
    var errorMsg: String = ""
    var errorCode: Int = 0
    var page: MutableList<*>? = null
    var pageIndex: Int = 1
}

/**
 * Calls the callback of the state's role: before, complete, error, has-more with the page, or empty
 * (an empty first page).
 */
fun apiState(
    state: ApiState,
    onBefore: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onError: ((msg: String, code: Int) -> Unit)? = null,
    onSuccess: ((List<*>) -> Unit)? = null,
    onEmpty: (() -> Unit)? = null,
) {
    when (state.stateCode) {
        Constants.BEFORE -> onBefore?.invoke()
        Constants.COMPLETE -> onComplete?.invoke()
        Constants.ERROR -> onError?.invoke(state.errorMsg, state.errorCode)
        Constants.HAS_MORE -> {
            val page = state.page ?: mutableListOf<Any>()
            if (page.isEmpty() && state.pageIndex == 1) onEmpty?.invoke() else onSuccess?.invoke(page)
        }
    }
}
