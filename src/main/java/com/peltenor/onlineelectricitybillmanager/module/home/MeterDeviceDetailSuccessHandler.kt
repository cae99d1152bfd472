/*
 * Handles a successful meter detail fetch. It clears loading and posts the result, which may be
 * null, to meterDetailEvent for its observers.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import kotlinx.coroutines.CoroutineScope

class MeterDeviceDetailSuccessHandler(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope, WdMeterDeviceDetailVo?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, it: WdMeterDeviceDetailVo?) {
        viewModel.loading.postValue(false)
        viewModel.meterDetailEvent.postValue(it)
    }
}
