/*
 * Success callback for a price update: clears loading and shows a success toast; the returned
 * price and the scope are unused and nothing is reloaded.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceVo
import kotlinx.coroutines.CoroutineScope

class OnPriceUpdateSuccess(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope, WdMeterPriceVo) -> Unit {

    override suspend fun invoke(
        coroutineScope: CoroutineScope,
        result: WdMeterPriceVo
    ) {
        viewModel.loading.postValue(false)

        ToastUtil.show("单价设置成功")

    }




}
