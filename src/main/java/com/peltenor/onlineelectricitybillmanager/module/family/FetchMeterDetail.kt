package com.peltenor.onlineelectricitybillmanager.module.family

suspend inline fun FamilyViewModel.fetchMeterDetail(meterId: Long) = dataSource.api().fetchMeterDetail(meterId)
