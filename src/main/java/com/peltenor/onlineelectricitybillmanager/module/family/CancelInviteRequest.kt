/*
 * Cancels a pending invitation by its id.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdInviteCancelDto
import kotlinx.coroutines.CoroutineScope

internal class CancelInviteRequest(private val viewModel: FamilyViewModel, private val inviteId: Long) :
    suspend (CoroutineScope) -> Boolean {
    /**
     * The scope argument is unused; the result is the Boolean that cancelInvite returns for a
     * WdInviteCancelDto holding only inviteId.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        viewModel.apiManager.api().cancelInvite(WdInviteCancelDto(inviteId))
}
