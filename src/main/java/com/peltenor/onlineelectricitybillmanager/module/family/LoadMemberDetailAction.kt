/*
 * Fetches one member's details from the API service, keyed by family group id and account id.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

/**
 * 加载成员详情的异步操作
 * 调用API获取成员详细信息
 */
class LoadMemberDetailAction(
    private val viewModel: FamilyViewModel,
    private val familyGroupId: Long,
    private val accountId: Long
) {
    suspend operator fun invoke() =
        viewModel.apiManager.api().getMemberDetail(familyGroupId, accountId)
}
