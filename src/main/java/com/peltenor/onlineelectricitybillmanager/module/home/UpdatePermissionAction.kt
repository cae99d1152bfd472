/*
 * Runs a permission change chosen for one member: posts loading true, launches in the view model
 * an UpdatePermissionRequest carrying the group id, the member's accountId and the
 * permission, then gives the result OnPermissionUpdatedSuccess on success and
 * OnPermissionUpdateFailure on error.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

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

        val pending = ViewModelLauncher.launch(
            viewModel,
            UpdatePermissionRequest(
                viewModel,
                familyGroupId,
                detail.accountId,
                permission
            )
        )

        // The success handler refreshes the same familyGroupId that was sent in the update.
        CoroutineCallbacks.onSuccess(
            pending,
            OnPermissionUpdatedSuccess(
                viewModel,
                familyGroupId
            )
        )

        CoroutineCallbacks.onError(
            pending,
            OnPermissionUpdateFailure(viewModel)
        )

    }
}
