/*
 * Suspends while fetching one meter's detail by its id through the repository.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

suspend fun HomeViewModel.loadMeterAction(meterId: Long) =
    repository.api().getMeterDetail(meterId)
