/*
 * Suspends while fetching a family member's detail by group and account id.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

suspend fun HomeViewModel.fetchMemberDetail(familyGroupId: Long, accountId: Long) =
    apiManager.api().getMemberDetail(familyGroupId, accountId)
