/*
 * Forwards a device-add DTO straight to the fragment's view model addMeterDevice, with no checks
 * and no state of its own.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto

class AddMeterDeviceLambda(private val fragment: HomeFragment) : (WdMeterDeviceAddDto) -> Unit {
    override fun invoke(dto: WdMeterDeviceAddDto) {
        fragment.getViewModel().addMeterDevice(dto)
    }
}
