/*
 * A saved unit price: confirms it and reloads the overview, whose fees follow the prices.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceVo
import kotlinx.coroutines.CoroutineScope

class MeterPriceSuccessHandler(private val viewModel: FamilyViewModel) : suspend (CoroutineScope, WdMeterPriceVo) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, price: WdMeterPriceVo) {
        viewModel.showToast("单价设置成功")
        viewModel.loadOverview()
    }
}
