/*
 * Error callback for a permission change: it toasts the throwable's message, or a fixed failure
 * text when that message is null.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

internal class PermissionUpdateFailureHandler(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        ToastUtil.show(error.message ?: "权限修改失败")
    }
}
