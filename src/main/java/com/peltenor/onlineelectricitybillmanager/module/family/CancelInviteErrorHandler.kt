/*
 * Reports a failed invitation cancellation as a toast, using the exception's message or a fixed
 * fallback.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import app.base.ToastUtil

/**
 * 取消邀请错误处理器
 * 处理取消邀请失败的情况
 */
class CancelInviteErrorHandler(private val viewModel: FamilyViewModel) {
    suspend operator fun invoke(e: Throwable) {
        val message = e.message ?: "取消邀请失败"
        ToastUtil.show(message)
    }
}
