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
        val dto = WdMeterPriceUpdateDto(fragment.viewModel.groupId, electricityPrice.toDoubleOrNull(), waterPrice.toDoubleOrNull())
        val job = vm.launchCatching { vm.updateMeterPrice(dto) }
        job.onSuccess(MeterPriceSuccessHandler(vm))
        job.onError(MeterPriceErrorHandler(vm))
    }
}
