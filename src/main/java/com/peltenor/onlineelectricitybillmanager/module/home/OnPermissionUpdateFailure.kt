/*
 * Failure callback for the permission update: clears loading and toasts the exception message, or
 * a fixed failure text when the message is null.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import app.base.ToastUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 权限修改失败
 */
class OnPermissionUpdateFailure(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(
        coroutineScope: CoroutineScope,
        e: Throwable
    ) {
        viewModel.loading.postValue(false)

        ToastUtil.show(e.message ?: "权限修改失败")
    }
}
