/*
 * Builds a permission update request from the group id, account id and permission fixed at
 * construction and sends it through the repository API, returning its Boolean.
 * UpdatePermissionAction creates a fresh instance per chosen permission.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberPermissionUpdateDto
import kotlinx.coroutines.CoroutineScope

/**
 * 调用接口修改家庭组成员的权限
 */
class UpdatePermissionRequest(
    private val viewModel: HomeViewModel,
    private val familyGroupId: Long,
    private val accountId: Long,
    private val permission: Int
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(coroutineScope: CoroutineScope): Boolean {

        val updateDto = WdMemberPermissionUpdateDto(
            familyGroupId,
            accountId,
            permission
        )

        // No catch here, so any exception from the API call reaches the caller.
        return viewModel.apiManager.api().updateMemberPermission(
            updateDto
        )
    }
}
