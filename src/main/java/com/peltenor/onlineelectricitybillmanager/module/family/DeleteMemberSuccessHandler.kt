/*
 * Announces a successful member deletion with a toast, then reloads the family data through the
 * view model.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import app.base.ToastUtil

/**
 * 删除成员成功处理器
 * 显示成功提示并重新加载数据
 */
class DeleteMemberSuccessHandler(private val viewModel: FamilyViewModel) {
    suspend operator fun invoke(success: Boolean) {
        ToastUtil.show("删除成功")
        viewModel.loadGroup(null)
    }
}
