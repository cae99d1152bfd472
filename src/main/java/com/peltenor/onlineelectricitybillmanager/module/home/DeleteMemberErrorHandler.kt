/*
 * Handles a failed member deletion by clearing the loading flag and toasting the exception message
 * or a fixed fallback.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

class DeleteMemberErrorHandler(private val viewModel: HomeViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        viewModel.loading.postValue(false)
        ToastUtil.show(e.message ?: "删除失败")
    }
}
