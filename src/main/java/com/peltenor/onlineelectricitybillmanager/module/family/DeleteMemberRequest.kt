/*
 * Deletes one member from a family group by sending both ids to the API service in a request body.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberDeleteDto

/**
 * 删除成员的异步操作
 * 调用API删除家庭成员
 */
class DeleteMemberRequest(
    private val viewModel: FamilyViewModel,
    private val familyGroupId: Long,
    private val accountId: Long
) {
    /**
     * The block's value, and so the result, is whatever deleteMember returns.
     */
    suspend operator fun invoke() = run {
        val body = WdMemberDeleteDto(familyGroupId, accountId)
        viewModel.apiManager.api().deleteMember(body)
    }
}
