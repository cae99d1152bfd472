/*
 * Suspending request body for a member invitation: when the launcher runs it, it sends the stored
 * invite DTO through the view model's data source API and returns the resulting invite record.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberInviteVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import kotlinx.coroutines.CoroutineScope

internal class InviteMemberRequest(
    private val viewModel: FamilyViewModel,
    private val dto: WdMemberInviteDto
) : suspend (CoroutineScope) -> WdFamMemberInviteVo {
    override suspend fun invoke(scope: CoroutineScope): WdFamMemberInviteVo {
        return viewModel.apiManager.api().inviteMember(dto)
    }
}
