package com.pellavia.comm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellavia.comm.Constants
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs requests for the screens and publishes value and state through a StateLiveData.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Before, then complete (and [doOnComplete]), then the block's result or the error (also to
     * [onError]): the outcome comes last, so a screen that starts observing late still gets it.
     */
    fun <T> launchUI(
        block: suspend () -> T?,
        liveData: StateLiveData<T>,
        onError: ((msg: String, code: Int) -> Unit)? = null,
        doOnComplete: (() -> Unit)? = null,
    ) = viewModelScope.launch {
        liveData.setBefore(Constants.BEFORE)
        val result = request(block)
        liveData.setComplete(Constants.COMPLETE)
        doOnComplete?.invoke()
        result.onSuccess { it?.let { value -> liveData.value = value } }.onFailure { fail(it, liveData, onError) }
    }

    /**
     * As [launchUI] for page [page] of a list, the outcome being the page and the has-more state.
     */
    fun <E> launchUIPage(
        page: Int,
        block: suspend () -> List<E>,
        liveData: StateLiveData<List<E>>,
        onError: ((msg: String, code: Int) -> Unit)? = null,
    ) = viewModelScope.launch {
        liveData.setBefore(Constants.BEFORE)
        val result = request(block)
        liveData.setComplete(Constants.COMPLETE)
        result.onSuccess { list ->
            if (list.isNotEmpty() || page > 1) liveData.value = list
            liveData.state.value?.pageIndex = page
            liveData.setHasMore(Constants.HAS_MORE, list.toMutableList())
        }.onFailure { fail(it, liveData, onError) }
    }

    private suspend fun <T> request(block: suspend () -> T): Result<T> = try {
        Result.success(withContext(Dispatchers.IO) { block() })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    private fun fail(e: Throwable, liveData: StateLiveData<*>, onError: ((String, Int) -> Unit)?) {
        val code = (e as? ApiException)?.code ?: -1
        val msg = if (e is ApiException) e.message!! else "网络连接失败"
        liveData.setError(Constants.ERROR, msg, code)
        onError?.invoke(msg, code)
    }
}
