/*
 * Reports a failed profile update to the user as a toast.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import app.base.ToastUtil

/**
 * 资料更新错误处理器
 * 处理通用错误情况
 */
class NicknameUpdateErrorHandler(private val viewModel: FamilyViewModel) {
    suspend operator fun invoke(e: Throwable) {
        // The fixed fallback text is used only when the exception carries no message.
        val message = e.message ?: "资料更新失败"
        ToastUtil.show(message)
    }
}
