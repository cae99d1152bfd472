/*
 * Wraps the invite call as a suspending block for ViewModelLauncher. It sends the dto through the
 * view model's API and returns the server's invite result; the scope argument is not used.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberInviteVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import kotlinx.coroutines.CoroutineScope

class InviteMemberRequest(
    private val viewModel: HomeViewModel,
    private val dto: WdMemberInviteDto,
) : suspend (CoroutineScope) -> WdFamMemberInviteVo {
    override suspend fun invoke(scope: CoroutineScope): WdFamMemberInviteVo {
        return viewModel.apiManager.api().inviteMember(dto)
    }
}
