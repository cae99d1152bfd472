/*
 * Opens the meter detail dialog for a meter, using the fragment's activity and the view model's
 * current family group id, and routes device adds from that dialog through
 * AddMeterDeviceFromDialogLambda.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.peltenor.onlineelectricitybillmanager.util.DialogHelper

class ShowMeterDetailAction(private val fragment: HomeFragment) : (WdMeterDeviceDetailVo) -> Unit {
    override fun invoke(meterDetail: WdMeterDeviceDetailVo) {
        // requireActivity throws if the fragment is not attached, so this must run while it is.
        DialogHelper.showMeterDetailDialog(
            fragment.requireActivity(),
            fragment.getViewModel().familyGroupId,
            meterDetail,
            null,
            AddMeterDeviceFromDialogLambda(fragment)
        )
    }
}
