/*
 * Cancels the invitation identified by inviteId: it launches CancelInviteRequest on the fragment's
 * view model and attaches CancelInviteSuccessHandler and CancelInviteErrorHandler to the returned
 * callback handle.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

internal class CancelInviteAction(private val fragment: FamilyFragment, private val inviteId: Long) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val callbacks = ViewModelLauncher.launch(viewModel, CancelInviteRequest(viewModel, inviteId))
        CoroutineCallbacks.onSuccess(callbacks) { CancelInviteSuccessHandler(viewModel)(it) }
        CoroutineCallbacks.onError(callbacks) { CancelInviteErrorHandler(viewModel)(it) }
    }
}
