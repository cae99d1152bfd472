/*
 * Saves new electricity and water unit prices for the view model's family group. It builds a
 * WdMeterPriceUpdateDto, turns on loading, runs UpdateMeterPriceRequest through ViewModelLauncher
 * and attaches success and error handlers.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceUpdateDto
import com.welsalia.base.arch2.ViewModelLauncher

class UpdateMeterPriceAction(
    private val fragment: HomeFragment,
) : (String, String) -> Unit {
    override fun invoke(electricityPrice: String, waterPrice: String) {
        val viewModel = fragment.getViewModel()
        // Each price string is parsed on its own; for example "0.6" becomes 0.6, while "abc"
        // becomes null.
        val dto = WdMeterPriceUpdateDto(
            fragment.getViewModel().familyGroupId,
            electricityPrice.toDoubleOrNull(),
            waterPrice.toDoubleOrNull()
        )
        viewModel.loading.postValue(true)
        val callbacks = ViewModelLauncher.launch(
            viewModel,
            UpdateMeterPriceRequest(viewModel, dto),
        )
        callbacks.onSuccess(OnPriceUpdateSuccess(viewModel))
        callbacks.onError(UnitPriceErrorHandler(viewModel))
    }
}
