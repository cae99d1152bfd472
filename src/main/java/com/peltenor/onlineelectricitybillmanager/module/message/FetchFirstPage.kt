/*
 * Fetches the board list for familyGroupId at currentPage with pageSize.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

suspend fun MessageViewModel.fetchFirstPage() = repository.api.getFamBoardList(
    familyGroupId,
    currentPage,
    pageSize
)
