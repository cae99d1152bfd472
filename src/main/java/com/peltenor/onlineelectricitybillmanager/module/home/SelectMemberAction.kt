/*
 * Loads the detail of a tapped family member. It shows loading, fetches through the view model
 * under ViewModelLauncher, and passes the result to memberDetailUpdate or the error to
 * memberLoadError.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberListVo
import com.welsalia.base.arch2.ViewModelLauncher

class SelectMemberAction(
    private val fragment: HomeFragment,
    private val memberInfo: WdFamMemberListVo,
) : (MemberItemVo) -> Unit {
    override fun invoke(member: MemberItemVo) {
        val viewModel = fragment.getViewModel()
        // The group id comes from the member list captured at construction, so every selection on
        // this action queries that same group; only the account id varies with the tapped item.
        val id = memberInfo.familyGroupId
        val accountId = member.accountId
        viewModel.loading.postValue(true)
        val callbacks = ViewModelLauncher.launch(
            viewModel,
            { viewModel.fetchMemberDetail(id, accountId) },
        )
        callbacks.onSuccess { viewModel.memberDetailUpdate(it) }
        callbacks.onError { viewModel.memberLoadError(it) }
    }
}
