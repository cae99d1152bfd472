/*
 * Shows a toast when loading member details fails, using the exception's message or a fixed
 * fallback.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import app.base.ToastUtil

/**
 * 成员详情加载错误处理器
 * 显示错误信息
 */
class MemberDetailErrorHandler(private val viewModel: FamilyViewModel) {
    suspend operator fun invoke(e: Throwable) {
        val message = e.message ?: "获取成员详情失败"
        ToastUtil.show(message)
    }
}
