package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import kotlinx.coroutines.CoroutineScope

class InviteMemberRequest(
    private val viewModel: HomeViewModel,
    private val dto: WdMemberInviteDto,
) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.apiManager.api().inviteMember(dto)
    }
}
