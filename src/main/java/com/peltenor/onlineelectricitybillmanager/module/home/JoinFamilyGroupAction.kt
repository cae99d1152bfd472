/*
 * Starts a request for one invite: posts loading true, gives g_2.c the view model and a
 * CancelInviteAction for the invite id, and hands the result to a_2.e with
 * CancelInviteSuccessHandler and to a_2.c with CancelInviteErrorHandler.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.welsalia.base.arch2.ViewModelLauncher as g_2
import com.welsalia.base.coroutine.CoroutineCallbacks as a_2

class JoinFamilyGroupAction (
    private val fragment: HomeFragment,
    private val inviteId: Long
) : () -> Unit {

    override fun invoke() {

        val viewModel = fragment.getViewModel()

        viewModel.loading.postValue(true)

        // The same pending value goes to both calls below.
        val pending = g_2.c(
            viewModel,
            CancelInviteAction(viewModel, inviteId)
        )

        a_2.e(
            pending,
            CancelInviteSuccessHandler(viewModel)
        )

        a_2.c(
            pending,
            CancelInviteErrorHandler(viewModel)
        )
    }


}
