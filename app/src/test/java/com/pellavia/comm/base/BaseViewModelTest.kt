/*
 * Runs BaseMineViewModel's launch helpers against a server from startServer and records, in order,
 * what a StateLiveData's value and state observers hear. watch subscribes both observers in a
 * Robolectric activity, appending each event to roles. Each test waits for the expected count of
 * entries before comparing the whole sequence.
 */
package com.pellavia.comm.base

import androidx.fragment.app.FragmentActivity
import com.pellavia.www.company.fzzx.mine.base.BaseMineViewModel
import com.pellavia.www.company.fzzx.mine.entity.SystemMsgEntity
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.apiState

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val server = startServer()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val model = object : BaseMineViewModel() {}
    private val roles = mutableListOf<String>()

    @After
    fun stop() = server.stop()

    private fun <T> watch(liveData: StateLiveData<T>) = liveData.apply {
        // Lists are recorded by their size and other values as they are, so a three-item page
        // becomes "value 3".
        observeInActivity(activity) { roles += "value ${(it as? List<*>)?.size ?: it}" }
        state.observeInActivity(activity) {
            it.apiState(
                onBefore = { roles += "before" },
                onComplete = { roles += "complete" },
                onError = { msg, code -> roles += "error $msg $code" },
                onSuccess = { list -> roles += "more ${list.size}" },
                onEmpty = { roles += "empty" })
        }
    }

    @Test
    fun pagesComeFromTheServerAtTheConfiguredUrl() {
        val messages = watch(StateLiveData<List<SystemMsgEntity>>())
        model.launchUIPage(3, { model.mApi.getMfMessageList(3).data!! }, messages)
        // Four entries: before and complete from the state, then the page value and the success
        // callback; waiting on the count keeps the main looper running until the request finishes.
        waitFor { roles.size == 4 }
        assertEquals(listOf("before", "complete", "value 3", "more 3"), roles)
    }

    @Test
    fun serverErrorReachesStateAndOnError() {
        var heard = ""
        // startServer leaves nobody logged in, so this request fails with 401, and the message
        // reaches both the state's onError and the onError passed to launchUI.
        model.launchUI({ model.mApi.getIntegral().data }, watch(StateLiveData()), onError = { msg, code -> heard = "$msg $code" })
        waitFor { roles.size == 3 }
        assertEquals(listOf("before", "complete", "error 请先登录 401"), roles)
        assertEquals("请先登录 401", heard)
    }

    @Test
    fun emptyFirstPageIsEmptyAndEmptyLaterPageEndsTheList() {
        // An empty page 1 reports empty and sets no value.
        model.launchUIPage(1, { emptyList<String>() }, watch(StateLiveData()))
        waitFor { roles.size == 3 }
        assertEquals(listOf("before", "complete", "empty"), roles)
        roles.clear()
        // An empty later page still delivers its value and success with size 0 rather than empty.
        model.launchUIPage(4, { model.mApi.getMfMessageList(4).data!! }, watch(StateLiveData()))
        waitFor { roles.size == 4 }
        assertEquals(listOf("before", "complete", "value 0", "more 0"), roles)
    }
}
