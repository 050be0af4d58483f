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
     * Before, then the block's result (or the error, also to [onError]), then complete and [doOnComplete].
     */
    fun <T> launchUI(
        block: suspend () -> T?,
        liveData: StateLiveData<T>,
        onError: ((msg: String, code: Int) -> Unit)? = null,
        doOnComplete: (() -> Unit)? = null,
    ) = viewModelScope.launch {
        liveData.setBefore(Constants.BEFORE)
        request(block, liveData, onError)?.let { liveData.value = it }
        liveData.setComplete(Constants.COMPLETE)
        doOnComplete?.invoke()
    }

    /**
     * As [launchUI] for page [page] of a list, then the has-more state with that page.
     */
    fun <E> launchUIPage(
        page: Int,
        block: suspend () -> List<E>,
        liveData: StateLiveData<List<E>>,
        onError: ((msg: String, code: Int) -> Unit)? = null,
    ) = viewModelScope.launch {
        liveData.setBefore(Constants.BEFORE)
        val list = request(block, liveData, onError)
        if (list != null) {
            if (list.isNotEmpty() || page > 1) liveData.value = list
            liveData.state.value?.pageIndex = page
            liveData.setHasMore(Constants.HAS_MORE, list.toMutableList())
        }
        liveData.setComplete(Constants.COMPLETE)
    }

    private suspend fun <T> request(
        block: suspend () -> T?,
        liveData: StateLiveData<*>,
        onError: ((String, Int) -> Unit)?,
    ): T? = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val code = (e as? ApiException)?.code ?: -1
        val msg = if (e is ApiException) e.message!! else "网络连接失败"
        liveData.setError(Constants.ERROR, msg, code)
        onError?.invoke(msg, code)
        null
    }
}
