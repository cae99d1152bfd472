/*
 * Fetches board list page nextPage for familyGroupId with pageSize.
 */
package com.peltenor.onlineelectricitybillmanager.module.message

suspend fun MessageViewModel.LoadNextPageAction(
    nextPage: Int
) = repository.getApi().getFamBoardList(
    familyGroupId,
    nextPage,
    pageSize
)
