/*
 * Requests the unit prices for the view model's current groupId from the API service.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

internal suspend fun FamilyViewModel.fetchMeterPrice() =
    apiManager.api().getMeterPrice(groupId)
