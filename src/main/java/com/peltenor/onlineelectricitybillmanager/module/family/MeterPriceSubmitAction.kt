/*
 * Builds a price update from two text fields and submits it through the view model, with separate
 * success and error handlers.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceUpdateDto

class MeterPriceSubmitAction(
    private val fragment: FamilyFragment
) : (String, String) -> Unit {
    override fun invoke(electricityPrice: String, waterPrice: String) {
        val vm = fragment.viewModel
        val dto = WdMeterPriceUpdateDto(vm.groupId, electricityPrice.toDoubleOrNull(), waterPrice.toDoubleOrNull())
        val callbacks = vm.launchCatching { vm.updateMeterPrice(dto) }
        callbacks.onSuccess(MeterPriceSuccessHandler(vm))
        callbacks.onError(MeterPriceErrorHandler(vm))
    }
}
