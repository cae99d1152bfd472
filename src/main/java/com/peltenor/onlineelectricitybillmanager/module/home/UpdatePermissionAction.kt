/*
 * Runs a permission change chosen for one member: posts loading true, gives g_2.c the view model
 * and an UpdateMemberPermissionSuspend carrying the group id, the member's accountId and the
 * permission, then hands the result to a_2.e with OnPermissionUpdatedSuccess and to a_2.c with
 * OnPermissionUpdateFailure.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.welsalia.base.arch2.ViewModelLauncher as g_2
import com.welsalia.base.coroutine.CoroutineCallbacks as a_2

/**
 * 权限更新入口函数, 用来执行权限更新
 */
class UpdatePermissionAction(
    private val fragment: HomeFragment,
    private val familyGroupId: Long,
    private val detail: WdFamMemberDetailVo
) : (Int) -> Unit {

    override fun invoke(permission: Int) {

        val viewModel = fragment.getViewModel()

        // Both OnPermissionUpdatedSuccess and OnPermissionUpdateFailure post loading false, so
        // either outcome clears this flag.
        viewModel.loading.postValue(true)

        val pending = g_2.c(
            viewModel,
            UpdateMemberPermissionSuspend(
                viewModel,
                familyGroupId,
                detail.accountId,
                permission
            )
        )

        // The success handler refreshes the same familyGroupId that was sent in the update.
        a_2.e(
            pending,
            OnPermissionUpdatedSuccess(
                viewModel,
                familyGroupId
            )
        )

        a_2.c(
            pending,
            OnPermissionUpdateFailure(viewModel)
        )

    }
}
