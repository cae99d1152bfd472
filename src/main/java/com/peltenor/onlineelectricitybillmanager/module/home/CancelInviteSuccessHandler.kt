/*
 * Runs after an invite is cancelled: it stops the loading indicator, shows a confirmation toast
 * and refreshes the member list.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

class CancelInviteSuccessHandler(private val viewModel: HomeViewModel) : suspend (CoroutineScope, Boolean) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, v: Boolean) {
        // postValue lets this update the LiveData from a non-main thread.
        viewModel.loading.postValue(false)
        ToastUtil.show("已取消邀请")
        // Reload the members of the group currently shown
        viewModel.loadFamilyMembers(viewModel.familyGroupId)
    }
}
