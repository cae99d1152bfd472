/*
 * Handles a failed invite cancellation by clearing the loading flag and toasting the exception
 * message or a fixed fallback.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

class CancelInviteErrorHandler(private val viewModel: HomeViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        viewModel.loading.postValue(false)
        ToastUtil.show(e.message ?: "取消邀请失败")
    }
}
