/*
 * JUnit tests of how apiState dispatches: roleOf hands it one ApiState and records which callback
 * ran, and state builds that ApiState with a fixed error text and code.
 */
package unnamed

import com.pellavia.comm.Constants
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiStateTest {

    private fun roleOf(state: ApiState): String {
        // Stays empty if no callback runs, so a state that reaches none fails every check.
        var role = ""
        apiState(state,
            onBefore = { role = "before" },
            onComplete = { role = "complete" },
            onError = { msg, code -> role = "error $msg $code" },
            onSuccess = { role = "more ${it.size}" },
            onEmpty = { role = "empty" })
        return role
    }

    private fun state(code: Int, page: MutableList<*>? = null, pageIndex: Int = 1) = ApiState().apply {
        stateCode = code
        this.page = page
        this.pageIndex = pageIndex
        errorMsg = "请先登录"
        errorCode = 401
    }

    @Test
    fun eachStateReachesItsRole() {
        assertEquals("before", roleOf(state(Constants.BEFORE)))
        assertEquals("complete", roleOf(state(Constants.COMPLETE)))
        assertEquals("error 请先登录 401", roleOf(state(Constants.ERROR)))
        assertEquals("more 2", roleOf(state(Constants.HAS_MORE, mutableListOf(1, 2))))
    }

    @Test
    fun onlyAnEmptyFirstPageIsEmpty() {
        assertEquals("empty", roleOf(state(Constants.HAS_MORE, mutableListOf<Any>())))
        // An empty list counts as empty only on page 1; on page 3 it is passed on as zero more
        // items.
        assertEquals("more 0", roleOf(state(Constants.HAS_MORE, mutableListOf<Any>(), pageIndex = 3)))
    }
}
