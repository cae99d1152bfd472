/*
 * Suspending request body that changes one member's permission in a family group. It packs the
 * group id, account id and permission value into a WdMemberPermissionUpdateDto, sends it through
 * the view model's API and returns the API's Boolean result.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberPermissionUpdateDto
import kotlinx.coroutines.CoroutineScope

internal class UpdatePermissionRequest(
    private val viewModel: FamilyViewModel,
    private val familyGroupId: Long,
    private val accountId: Long,
    private val permission: Int
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // A new DTO is built on each invocation from the values captured at construction.
        return viewModel.apiManager.api().updateMemberPermission(
            WdMemberPermissionUpdateDto(
                familyGroupId = familyGroupId,
                accountId = accountId,
                permission = permission
            )
        )
    }
}
