/*
 * Suspends while fetching one meter's detail by its id through the repository.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

suspend fun HomeViewModel.fetchMeterDetail(meterId: Long) =
    apiManager.api().getMeterDetail(meterId)
