/*
 * Ahzy HTTP error callback for invitations: it treats the throwable as a Retrofit HttpException,
 * parses the Ahzy response from it and toasts that response's msg, or the fixed failure text when
 * there is none.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.welsalia.common.module.base.AhzyHttpException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import app.base.ToastUtil

internal class InviteErrorMessageHandler(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, Throwable) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable): Boolean {
        ToastUtil.show(AhzyHttpException.parse(error as HttpException)?.ahzyCommonResponse?.msg ?: "邀请失败")
        // Every call that gets this far returns true.
        return true
    }
}
