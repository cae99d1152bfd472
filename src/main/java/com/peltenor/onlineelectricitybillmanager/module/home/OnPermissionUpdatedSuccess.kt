/*
 * Success callback for the permission update: clears loading, shows a success toast and reloads
 * the family group; the Boolean result is ignored.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import app.base.ToastUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 权限修改成功
 */
class OnPermissionUpdatedSuccess(
    private val viewModel: HomeViewModel,
    private val familyGroupId: Long
) : suspend (CoroutineScope, Boolean) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope, result: Boolean) {
        viewModel.loading.postValue(false)

        ToastUtil.show("权限修改成功")

        // Uses the group id given at construction, not the view model's current one.
        viewModel.loadFamilyMembers(familyGroupId)
    }
}
