/*
 * Removes one account from a family group by passing both ids to the API service's deleteMember
 * call and returning its result.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberDeleteDto
import kotlinx.coroutines.CoroutineScope

class DeleteMemberRequest(private val viewModel: HomeViewModel, private val familyGroupId: Long, private val accountId: Long) : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope) = viewModel.apiManager.api()
        .deleteMember(WdMemberDeleteDto(familyGroupId, accountId))
}
