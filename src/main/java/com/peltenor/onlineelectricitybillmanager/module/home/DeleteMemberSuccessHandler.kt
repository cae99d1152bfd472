/*
 * After a member is deleted, it clears the loading flag, confirms with a toast and reloads that
 * group's members.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

class DeleteMemberSuccessHandler(private val viewModel: HomeViewModel, private val familyGroupId: Long) : suspend (CoroutineScope, Boolean) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, v: Boolean) {
        viewModel.loading.postValue(false)
        ToastUtil.show("删除成功")
        // Reloads the group passed in at construction, not the view model's familyGroupId.
        viewModel.loadFamilyMembers(familyGroupId)
    }
}
