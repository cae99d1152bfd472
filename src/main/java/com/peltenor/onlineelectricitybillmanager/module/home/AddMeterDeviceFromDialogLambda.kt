/*
 * Hands a DTO produced by the meter detail dialog to the view model's addMeterDevice;
 * ShowMeterDetailAction passes an instance to that dialog.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto

/**
 * 从弹窗中添加设备的 Lambda 类
 */
class AddMeterDeviceFromDialogLambda (
    private val fragment: HomeFragment
) : (WdMeterDeviceAddDto) -> Unit {
    override fun invoke(dto: WdMeterDeviceAddDto) {
        fragment.getViewModel().addMeterDevice(dto)
    }
}
