/*
 * Turns a failed profile-update HTTP call into a toast that carries the server's error message,
 * with a fixed text as fallback.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import app.base.ToastUtil
import com.welsalia.common.module.base.AhzyHttpException
import retrofit2.HttpException

/**
 * 资料更新HTTP错误处理器
 * 处理ahzy HTTP请求错误（HttpException）
 */
class NicknameUpdateHttpErrorHandler(private val viewModel: FamilyViewModel) {
    suspend operator fun invoke(e: Throwable): Boolean {
        // 使用ahzy框架解析HTTP错误信息
        val httpException = e as HttpException
        // The result may be null, and the safe calls below fall back to the fixed text in that
        // case.
        val ahzyException = AhzyHttpException.parse(httpException)

        // 从ahzy异常中提取后端返回的错误信息
        val errorMsg = ahzyException?.ahzyCommonResponse?.msg ?: "资料更新失败"

        ToastUtil.show(errorMsg)
        // Always returns true once the toast is shown.
        return true
    }
}
