/*
 * Publishes loaded member details to the view model's memberDetail holder for its observers.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo

/**
 * 成员详情加载成功处理器
 * 更新最新的成员详情数据
 */
class MemberDetailSuccessHandler(private val viewModel: FamilyViewModel) {
    suspend operator fun invoke(memberDetail: WdFamMemberDetailVo) {
        // postValue may be called off the main thread, and observers receive the value later on
        // the main thread.
        viewModel.memberDetail.postValue(memberDetail)
    }
}
