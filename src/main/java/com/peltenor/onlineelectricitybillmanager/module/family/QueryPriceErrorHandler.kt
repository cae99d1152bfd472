/*
 * Error callback for a unit price query: it toasts the throwable's message, or a fixed fallback
 * text when that message is null.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

internal class QueryPriceErrorHandler(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        ToastUtil.show(error.message ?: "查询单价失败")
    }
}
