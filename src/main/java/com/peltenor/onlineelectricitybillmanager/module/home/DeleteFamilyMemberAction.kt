/*
 * Removes a member from a family group. It posts loading true, gives g_2.c the view model and a
 * DeleteMemberAction built from the group id and the member's accountId, then hands that result to
 * a_2.e with a success handler that also holds the group id, and to a_2.c with an error handler.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.welsalia.base.arch2.ViewModelLauncher as g_2
import com.welsalia.base.coroutine.CoroutineCallbacks as a_2

class DeleteFamilyMemberAction(
    private val fragment: HomeFragment,
    private val familyGroupId: Long,
    private val detail: WdFamMemberDetailVo
) : () -> Unit {

    override fun invoke() {

        val viewModel = fragment.getViewModel()

        viewModel.loading.postValue(true)

        // Only accountId is read from detail.
        val pending = g_2.c(
            viewModel,
            DeleteMemberAction(
                viewModel,
                familyGroupId,
                detail.accountId
            )
        )

        a_2.e(
            pending,
            DeleteMemberSuccessHandler(
                viewModel,
                familyGroupId
            )
        )

        a_2.c(
            pending,
            DeleteMemberErrorHandler(viewModel)
        )
    }
}
