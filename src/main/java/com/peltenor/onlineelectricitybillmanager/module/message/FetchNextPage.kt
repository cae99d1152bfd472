/*
 * Fetches board list page nextPage for familyGroupId with pageSize.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

suspend fun MessageViewModel.fetchNextPage(
    nextPage: Int
) = repository.api.getFamBoardList(
    familyGroupId,
    nextPage,
    pageSize
)
