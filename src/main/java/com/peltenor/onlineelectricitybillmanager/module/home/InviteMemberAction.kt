/*
 * Sends a member invitation from the home screen. It turns the loading flag on, runs
 * InviteMemberRequest through ViewModelLauncher, and attaches one success handler and two error
 * handlers to the returned callbacks.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.welsalia.base.arch2.ViewModelLauncher

class InviteMemberAction(
    private val fragment: HomeFragment,
) : (WdMemberInviteDto, () -> Unit) -> Unit {
    override fun invoke(dto: WdMemberInviteDto, onSuccess: () -> Unit) {
        val viewModel = fragment.getViewModel()
        viewModel.loading.postValue(true)
        val callbacks = ViewModelLauncher.launch(
            viewModel,
            InviteMemberRequest(viewModel, dto),
        )
        // InviteMemberSuccess clears loading, shows a toast, then calls the caller's onSuccess.
        callbacks.onSuccess(InviteMemberSuccess(viewModel, onSuccess))
        callbacks.onError(ResetLoadingOnError(viewModel))
        callbacks.onErrorAhzyHttp(ShowErrorMessageOnFailure(viewModel))
    }
}
