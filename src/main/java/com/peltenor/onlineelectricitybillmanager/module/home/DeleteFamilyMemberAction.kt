/*
 * Removes a member from a family group. It posts loading true, launches in the view model a
 * DeleteMemberRequest built from the group id and the member's accountId, then gives that result
 * a success handler that also holds the group id, and an error handler.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

class DeleteFamilyMemberAction(
    private val fragment: HomeFragment,
    private val familyGroupId: Long,
    private val detail: WdFamMemberDetailVo
) : () -> Unit {

    override fun invoke() {

        val viewModel = fragment.getViewModel()

        viewModel.loading.postValue(true)

        // Only accountId is read from detail.
        val pending = ViewModelLauncher.launch(
            viewModel,
            DeleteMemberRequest(
                viewModel,
                familyGroupId,
                detail.accountId
            )
        )

        CoroutineCallbacks.onSuccess(
            pending,
            DeleteMemberSuccessHandler(
                viewModel,
                familyGroupId
            )
        )

        CoroutineCallbacks.onError(
            pending,
            DeleteMemberErrorHandler(viewModel)
        )
    }
}
