/*
 * Shows a toast when deleting a member fails, using the exception's message or a fixed fallback
 * text.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import app.base.ToastUtil

/**
 * 删除成员错误处理器
 * 显示错误信息
 */
class DeleteMemberErrorHandler(private val viewModel: FamilyViewModel) {
    suspend operator fun invoke(e: Throwable) {
        val message = e.message ?: "删除失败"
        ToastUtil.show(message)
    }
}
