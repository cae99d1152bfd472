/*
 * Posts a price to meterPrice, which FamilyFragment observes to open the price dialog. postValue
 * can be called from any thread.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceVo

internal suspend fun FamilyViewModel.postMeterPrice(price: WdMeterPriceVo) {
    meterPrice.postValue(price)
}
