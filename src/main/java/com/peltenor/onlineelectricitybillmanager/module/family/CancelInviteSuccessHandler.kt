/*
 * Confirms a cancelled invitation with a toast and reloads the family data through the view model.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import app.base.ToastUtil

/**
 * 取消邀请成功处理器
 * 当取消邀请成功时，显示成功消息并重新加载数据
 */
class CancelInviteSuccessHandler(private val viewModel: FamilyViewModel) {
    /**
     * The success value is never read, so both steps run whatever it holds.
     */
    suspend operator fun invoke(success: Boolean) {
        ToastUtil.show("已取消邀请")
        // 重新加载数据
        viewModel.loadGroup(null)
    }
}
