/*
 * Callback that hands a submitted meter device DTO directly to the fragment's view model, which
 * performs the add; nothing is checked here.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto

internal class AddMeterDeviceCallback(private val fragment: FamilyFragment) : (WdMeterDeviceAddDto) -> Unit {
    override fun invoke(dto: WdMeterDeviceAddDto) {
        fragment.viewModel.addMeterDevice(dto)
    }
}
