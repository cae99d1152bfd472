// Runs a block on IO in a view model's scope and hands its result or error to the callbacks on the main thread.
package com.welsalia.base.arch2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.CoroutineCallbacks
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ViewModelLauncher {

    @JvmStatic
    fun <T> launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> T): CoroutineCallbacks<T> {
        val callbacks = CoroutineCallbacks<T>()
        // Dispatched (not immediate), so the caller registers its handlers before the block starts.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            val result = try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                callbacks.deliverError(this, e)
                return@launch
            }
            callbacks.deliver(this, result)
        }
        return callbacks
    }
}
