/*
 * Fetches the board list for familyGroupId at currentPage with pageSize.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

suspend fun MessageViewModel.LoadFirstPageAction() = repository.getApi().getFamBoardList(
    familyGroupId,
    currentPage,
    pageSize
)
