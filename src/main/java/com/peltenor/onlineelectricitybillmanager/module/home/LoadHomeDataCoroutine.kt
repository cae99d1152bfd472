package com.peltenor.onlineelectricitybillmanager.module.home

import kotlinx.coroutines.CoroutineScope

class LoadHomeDataCoroutine(
    private val viewModel: HomeViewModel,
) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.apiManager.api().getMeterData(viewModel.meterId)
    }
}
