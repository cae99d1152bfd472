/*
 * Invoked with no arguments, it launches DeleteMemberRequest on the fragment's view model for the
 * given family group and member. It then attaches DeleteMemberSuccessHandler and
 * DeleteMemberErrorHandler to the returned callbacks.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

internal class DeleteFamilyMemberAction(
    private val fragment: FamilyFragment,
    private val familyGroupId: Long,
    private val detail: WdFamMemberDetailVo
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // The launched block identifies the member by detail.accountId alone, and the group comes
        // from the constructor's familyGroupId.
        val callbacks = ViewModelLauncher.launch(
            viewModel,
            { DeleteMemberRequest(viewModel, familyGroupId, detail.accountId)() }
        )
        CoroutineCallbacks.onSuccess(callbacks) { DeleteMemberSuccessHandler(viewModel)(it) }
        CoroutineCallbacks.onError(callbacks) { DeleteMemberErrorHandler(viewModel)(it) }
    }
}
