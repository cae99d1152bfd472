/*
 * Posts a message to the board of the view model's family group.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.MessageItemVo
import kotlinx.coroutines.CoroutineScope

internal class ContentSubmitBlock(private val viewModel: FamilyViewModel, private val content: String) :
    suspend (CoroutineScope) -> MessageItemVo {
    override suspend fun invoke(scope: CoroutineScope): MessageItemVo =
        viewModel.apiManager.api().postBoardMessage(viewModel.groupId, content)
}
