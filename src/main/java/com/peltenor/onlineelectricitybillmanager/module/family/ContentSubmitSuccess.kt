/*
 * A posted board message: confirms it and reloads the board.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.MessageItemVo
import kotlinx.coroutines.CoroutineScope

internal class ContentSubmitSuccess(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, MessageItemVo) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, item: MessageItemVo) {
        viewModel.showToast("留言成功")
        viewModel.loadBoards()
    }
}
