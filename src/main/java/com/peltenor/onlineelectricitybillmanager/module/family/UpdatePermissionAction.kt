/*
 * The permission change the member dialog hands on: sends the member's new permission and reports the outcome.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks

/**
 * When invoked with the chosen permission, it sends an update for this member through the
 * fragment's view model.
 */
internal class UpdatePermissionAction(
    private val fragment: FamilyFragment,
    private val familyGroupId: Long,
    private val detail: WdFamMemberDetailVo
) : (Int) -> Unit {
    override fun invoke(permission: Int) {
        val viewModel = fragment.viewModel
        // The account id comes from the member detail, and the group id comes from construction.
        val callbacks = ViewModelLauncher.launch(viewModel, UpdatePermissionRequest(viewModel, familyGroupId, detail.accountId, permission))
        CoroutineCallbacks.onSuccess(callbacks, PermissionUpdateSuccessHandler(viewModel))
        CoroutineCallbacks.onError(callbacks, PermissionUpdateFailureHandler(viewModel))
    }
}
