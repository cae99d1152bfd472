/*
 * Success side of the meter price load: clears loading, then posts the loaded price.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceVo
import kotlinx.coroutines.CoroutineScope

class MeterPriceLoadedHandler(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope, WdMeterPriceVo?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, it: WdMeterPriceVo?) {
        viewModel.loading.postValue(false)
        // A null price is posted unchanged.
        viewModel.meterPriceEvent.postValue(it)
    }
}
