/*
 * Success callback after a permission change: it toasts a confirmation and reloads the family
 * groups, ignoring the Boolean result it receives.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

internal class PermissionUpdateSuccessHandler(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, Boolean) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Boolean) {
        ToastUtil.show("权限修改成功")
        viewModel.loadGroup(null)
    }
}
