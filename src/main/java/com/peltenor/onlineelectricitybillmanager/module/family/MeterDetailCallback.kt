/*
 * Makes a FamilyFragment extension returning a lambda that opens the meter detail dialog for a
 * WdMeterDeviceDetailVo, using the fragment's activity and groupId.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.peltenor.onlineelectricitybillmanager.util.DialogHelper

internal inline fun FamilyFragment.MeterDetailCallback(fragment: Any) =
    { meterDetail: WdMeterDeviceDetailVo ->
        with(fragment as FamilyFragment) {
            DialogHelper.showMeterDetailDialog(
                requireActivity(),
                viewModel.groupId,
                meterDetail,
                onSave = AddMeterDeviceCallback(this@with)
            )
        }
    }
