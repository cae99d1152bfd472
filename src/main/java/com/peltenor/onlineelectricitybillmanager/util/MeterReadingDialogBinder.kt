/*
 * Configures the host fragment for the meter-reading dialog: it sets the layout, turns animation
 * off and hands initialisation to a HydropowerDialogInit. That init is built from the activity,
 * the device detail, the update callback and the edit-permission flag. The binder only stores
 * these values, and nothing runs until the host invokes it.
 */
package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.databinding.DialogHydropowerInfoBinding
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo

class MeterReadingDialogBinder(
        private val activity: FragmentActivity,
        private val detail: WdMeterDeviceDetailVo,
        private val onUpdateReading: (WdMeterDeviceDetailVo) -> Unit,
        private val hasEditPermission: Boolean
) : Function1<HostFragment<DialogHydropowerInfoBinding>, Unit> {
    override fun invoke(host: HostFragment<DialogHydropowerInfoBinding>) {
        host.layoutId = R.layout.dialog_meter_reading
        host.setAnim(false)
        host.action = HydropowerDialogInit(activity, detail, onUpdateReading, hasEditPermission)
    }
}
