// Result handlers of a launched block: success, error, and the HTTP error handler that may take the error first.
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class CoroutineCallbacks<T> {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var httpError: (suspend CoroutineScope.(Throwable) -> Boolean)? = null

    fun onSuccess(handler: suspend CoroutineScope.(T) -> Unit) = apply { success = handler }
    fun onError(handler: suspend CoroutineScope.(Throwable) -> Unit) = apply { error = handler }

    /** Takes an HTTP error first; returning true means it was handled and onError is skipped. */
    fun onErrorAhzyHttp(handler: suspend CoroutineScope.(Throwable) -> Boolean) = apply { httpError = handler }

    suspend fun deliver(scope: CoroutineScope, result: T) {
        success?.invoke(scope, result)
    }

    suspend fun deliverError(scope: CoroutineScope, e: Throwable) {
        val http = httpError
        if (e is HttpException && http != null && http(scope, e)) return
        error?.invoke(scope, e)
    }

    companion object {
        @JvmStatic
        fun <T> onSuccess(cb: CoroutineCallbacks<T>, handler: suspend CoroutineScope.(T) -> Unit) = cb.onSuccess(handler)
        @JvmStatic
        fun <T> onError(cb: CoroutineCallbacks<T>, handler: suspend CoroutineScope.(Throwable) -> Unit) = cb.onError(handler)
        @JvmStatic
        fun <T> onErrorAhzyHttp(cb: CoroutineCallbacks<T>, handler: suspend CoroutineScope.(Throwable) -> Boolean) = cb.onErrorAhzyHttp(handler)
    }
}
