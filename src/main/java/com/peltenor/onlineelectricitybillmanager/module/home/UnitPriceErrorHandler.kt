/*
 * Handles a failed unit-price request by clearing the shared loading flag, then toasting the
 * exception message or a fixed fallback.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

class UnitPriceErrorHandler(private val viewModel: HomeViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        viewModel.loading.postValue(false)
        ToastUtil.show(e.message ?: "单价设置失败")
    }
}
