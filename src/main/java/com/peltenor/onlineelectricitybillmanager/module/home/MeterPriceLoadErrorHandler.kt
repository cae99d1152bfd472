/*
 * Failure side of the meter price load: ends loading and toasts the error.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

class MeterPriceLoadErrorHandler(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, it: Throwable) {
        viewModel.loading.postValue(false)
        // A null message shows an empty toast.
        ToastUtil.show(it.message ?: "")
    }
}
