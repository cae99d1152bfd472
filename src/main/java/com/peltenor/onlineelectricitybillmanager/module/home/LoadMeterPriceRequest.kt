/*
 * Loads the meter price for the view model's current family group as a suspend request block.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceVo
import kotlinx.coroutines.CoroutineScope

class LoadMeterPriceRequest(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> WdMeterPriceVo {
    override suspend fun invoke(scope: CoroutineScope): WdMeterPriceVo {
        // familyGroupId is read when the block runs, not at construction.
        return viewModel.apiManager.api().getMeterPrice(viewModel.familyGroupId)
    }
}
