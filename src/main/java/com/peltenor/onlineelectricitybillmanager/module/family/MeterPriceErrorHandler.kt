/*
 * A unit price that failed to save: toasts the error's message, or a fixed text.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import kotlinx.coroutines.CoroutineScope

class MeterPriceErrorHandler(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        viewModel.showToast(error.message ?: "单价设置失败")
    }
}
