/*
 * Sends a prepared price update DTO through the repository API and returns the resulting price
 * object; the scope is unused and any exception from the call propagates.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceUpdateDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceVo
import kotlinx.coroutines.CoroutineScope

/**
 * 调用接口更新电表单价
 */
class UpdateMeterPriceRequest(
    private val viewModel: HomeViewModel,
    private val dto: WdMeterPriceUpdateDto
) : suspend (CoroutineScope) -> WdMeterPriceVo {

    override suspend fun invoke(coroutineScope: CoroutineScope): WdMeterPriceVo {
        return viewModel.apiManager.api().updateMeterPrice(dto)
    }
}
