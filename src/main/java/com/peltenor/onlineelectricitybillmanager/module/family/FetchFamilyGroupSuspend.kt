/*
 * Requests the family group for the view model's current groupId from the API service.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

internal suspend fun FamilyViewModel.fetchFamilyGroup() =
    apiManager().service().getMeterData(groupId)
