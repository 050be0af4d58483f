/*
 * Pairs a data value with a separate stream of request state. Each setter mutates one shared
 * ApiState and republishes it through state, so observers see the new code plus any error or page
 * fields left by earlier calls.
 */
package com.pellavia.comm.base

import com.pellavia.comm.livedata.UnPeekLiveData
import unnamed.ApiState

/**
 * LiveData that also publishes the request state (code, error, page) through [state].
 */
class StateLiveData<T> : UnPeekLiveData<T>() {

    val state = UnPeekLiveData<ApiState>()
    /**
     * Reused rather than replaced, so errorMsg, errorCode and page persist when a later setter
     * changes only stateCode.
     */
    private var stateEntity = ApiState()

    /**
     * Returns this so the call can be chained onto construction.
     */
    fun allowNull(allowNullValue: Boolean): StateLiveData<T> {
        this.allowNullValue = allowNullValue
        return this
    }

    fun setBefore(code: Int) {
        state.value = stateEntity.apply {
            this.stateCode = code
        }
    }

    fun setComplete(code: Int) {
        state.value = stateEntity.apply {
            this.stateCode = code
        }
    }

    fun setError(code: Int, curErrorMsg: String, curErrorCode: Int) {
        state.value = stateEntity.apply {
            this.stateCode = code
            this.errorMsg = curErrorMsg
            this.errorCode = curErrorCode
        }
    }

    fun setHasMore(code: Int, curPage: MutableList<*>) {
        state.value = stateEntity.apply {
            this.stateCode = code
            this.page = curPage
        }
    }

    fun setHasMore(code: Int) {
        state.value = stateEntity.apply {
            this.stateCode = code
        }
    }

}
