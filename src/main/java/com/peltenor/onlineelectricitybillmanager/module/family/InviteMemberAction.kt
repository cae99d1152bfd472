/*
 * Starts a member invitation from the fragment by launching InviteMemberRequest on the view model.
 * It then registers InviteSuccessHandler with the caller's onSuccess, InviteFailureHandler for
 * general errors and InviteErrorMessageHandler for Ahzy HTTP errors.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

internal class InviteMemberAction(private val fragment: FamilyFragment) : (WdMemberInviteDto, () -> Unit) -> Unit {
    override fun invoke(dto: WdMemberInviteDto, onSuccess: () -> Unit) {
        val viewModel = fragment.viewModel
        val callbacks = ViewModelLauncher.launch(viewModel, InviteMemberRequest(viewModel, dto))
        CoroutineCallbacks.onSuccess(callbacks, InviteSuccessHandler(viewModel, onSuccess))
        CoroutineCallbacks.onError(callbacks, InviteFailureHandler(viewModel))
        // This handler toasts the message taken from the server response instead of the fixed
        // failure text.
        CoroutineCallbacks.onErrorAhzyHttp(callbacks, InviteErrorMessageHandler(viewModel))
    }
}
