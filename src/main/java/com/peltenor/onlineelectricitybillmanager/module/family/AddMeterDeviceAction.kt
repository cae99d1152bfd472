/*
 * Forwards a meter device DTO from the fragment straight to its view model's addMeterDevice, with
 * no checks or launching here.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto

internal class AddMeterDeviceAction(private val fragment: FamilyFragment) : (WdMeterDeviceAddDto) -> Unit {
    override fun invoke(dto: WdMeterDeviceAddDto) {
        fragment.viewModel.addMeterDevice(dto)
    }
}
