/*
 * Cancels one invite by its id through the view model's API service and returns that suspend
 * call's result unchanged.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdInviteCancelDto
import kotlinx.coroutines.CoroutineScope

class CancelInviteRequest(private val viewModel: HomeViewModel, private val inviteId: Long) : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope) = viewModel.apiManager.api()
        .cancelInvite(WdInviteCancelDto(inviteId))
}
