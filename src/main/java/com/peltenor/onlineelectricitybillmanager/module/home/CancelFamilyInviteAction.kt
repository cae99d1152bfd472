/*
 * Starts a request for one invite: posts loading true, launches in the view model a
 * CancelInviteRequest for the invite id, and gives the result CancelInviteSuccessHandler on
 * success and CancelInviteErrorHandler on error.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

class CancelFamilyInviteAction(
    private val fragment: HomeFragment,
    private val inviteId: Long
) : () -> Unit {

    override fun invoke() {

        val viewModel = fragment.getViewModel()

        viewModel.loading.postValue(true)

        // The same pending value goes to both calls below.
        val pending = ViewModelLauncher.launch(
            viewModel,
            CancelInviteRequest(viewModel, inviteId)
        )

        CoroutineCallbacks.onSuccess(
            pending,
            CancelInviteSuccessHandler(viewModel)
        )

        CoroutineCallbacks.onError(
            pending,
            CancelInviteErrorHandler(viewModel)
        )
    }


}
