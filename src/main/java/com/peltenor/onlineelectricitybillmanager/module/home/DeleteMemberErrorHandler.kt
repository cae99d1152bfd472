/*
 * Handles a failed member deletion by clearing the loading flag and toasting the exception message
 * or a fixed fallback.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import kotlinx.coroutines.CoroutineScope
import util.ToastUtil

class DeleteMemberErrorHandler(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        viewModel.loading.postValue(false)
        ToastUtil.show(e.message ?: "删除失败")
    }
}
