/*
 * Fetches one meter's detail by id through the view model's API service.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

suspend inline fun FamilyViewModel.fetchMeterDetail(meterId: Long) = apiManager.api().getMeterDetail(meterId)
