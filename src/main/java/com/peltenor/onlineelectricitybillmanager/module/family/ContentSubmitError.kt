/*
 * A board message that failed to post: toasts the error's message, or a fixed text.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import kotlinx.coroutines.CoroutineScope

internal class ContentSubmitError(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        viewModel.showToast(error.message ?: "留言失败")
    }
}
