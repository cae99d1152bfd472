/*
 * General error callback for an invitation: it always shows the same fixed failure text and
 * ignores the throwable's message.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import kotlinx.coroutines.CoroutineScope
import app.base.ToastUtil

internal class InviteFailureHandler(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        ToastUtil.show("邀请失败")
    }
}
