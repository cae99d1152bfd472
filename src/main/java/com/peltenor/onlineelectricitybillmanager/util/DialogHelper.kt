/*
 * Central place for app dialogs and popups. It holds shared option label lists and opens three
 * UIs. The first is a meter add/edit dialog built from MeterDeviceDialogBinder. The second
 * is a QMUI popup list that reports the chosen string and closes itself. The third is a
 * non-dismissable no-permission notice. The popup reuses one QMUISkinManager cached under the key
 * "default", so the first call creates it and later calls share it.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import bindingdialog.bindDialog
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.peltenor.onlineelectricitybillmanager.databinding.DialogNoPermissionBinding
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.QMUIWrapContentListView
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import density.DensityUtil

object DialogHelper {
    val relationOptions = listOf("亲人", "朋友", "租客", "其他")
    val permissionOptions = listOf("完全权限(查看和录入)", "仅查看权限")
    /**
     * propertyTypes and meterTypes hold the same labels as the local lists in
     * HydropowerDialogInit, which maps index 0 and 1 to them. Reordering only this copy would not
     * change that dialog.
     */
    val propertyTypes = listOf("自住房", "父母家")
    val meterTypes = listOf("电表", "水表")

    var loadingDialog: AlertDialog? = null
    val requiredPermissions = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)

    /**
     * 显示弹窗（添加/编辑表计）
     */
    fun showMeterDetailDialog(
        activity: FragmentActivity,
        familyGroupId: Long = 0,
        detailVo: WdMeterDeviceDetailVo? = null,
        ocrReading: String? = null,
        onSave: ((WdMeterDeviceAddDto) -> Unit)? = null
    ) {
        // Defaults flow straight into the configurator: familyGroupId 0, a null detailVo and a null
        // ocrReading are passed as they are.
        val dialog = bindDialog(
            MeterDeviceDialogBinder(
                familyGroupId,
                activity,
                detailVo,
                ocrReading,
                onSave
            )
        )
        dialog.show(activity)
    }

    /**
     * Shows dataList as a popup anchored to v. A tapped row passes its string to select and then
     * closes the popup.
     */
    fun showPopupList(activity: FragmentActivity, v: View, dataList: List<String>,select: (select: String) -> Unit) {
        // Declared before the click lambda so the lambda can capture it. It is assigned a few
        // lines below, before the popup is shown, so it is set by the time any row can be tapped.
        var popupWindow: QMUIPopup? = null

        val arrayAdapter = ArrayAdapter(activity, R.layout.item_popup_list, dataList)

        // Converts 200dp and 300dp to pixels for the current screen density. The width goes to the
        // popup and the height to the list view.
        val width: Int = DensityUtil.dpToPx(200, activity)
        val height: Int = DensityUtil.dpToPx(300, activity)
        val listView = QMUIWrapContentListView(
            activity,
            height
        )
        listView.setAdapter(arrayAdapter)
        listView.isVerticalScrollBarEnabled = false
        // The position indexes dataList directly, so the adapter must be built from that same
        // list.
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, itemView, position, _ ->
                select(dataList[position])
                // select runs before the popup closes, so the callback still runs while the popup
                // is open.
                popupWindow?.let { it.dismiss() }
                SensorsDataAutoTrackHelper.trackListView(parent, itemView, position)
            }
        // Passing null removes the dividers between rows.
        listView.setDivider(null)
        popupWindow = QMUIPopups.popup(activity, width)
        popupWindow.view(listView)
        popupWindow.animStyle(QMUINormalPopup.ANIM_GROW_FROM_CENTER)
        popupWindow.preferredDirection(QMUINormalPopup.DIRECTION_BOTTOM)
        popupWindow.shadow(true)

        // 取默认皮肤管理器，没有则创建并缓存
        val applicationContext = activity.applicationContext
        val resources = applicationContext.resources
        val packageName = applicationContext.packageName
        // The map is read as a static member of QMUISkinManager, so the cached manager outlives
        // this call and is shared process-wide.
        val skinManagers = mutableMapOf("default" to QMUISkinManager.of("default", resources, packageName))
        var skinManager = skinManagers["default"]
        if (skinManager == null) {
            skinManager = QMUISkinManager("default", resources, packageName)
            skinManagers["default"] = skinManager
        }
        popupWindow.skinManager(skinManager)
        popupWindow.onDismiss(PopupDismissListener())
        popupWindow.show(v)
    }

    /**
     * Shows a notice that cannot be dismissed by tapping outside. Its only button is handed to
     * DialogActionClickListener with the dialog and flag 0.
     */
    fun showNoPermissionDialog(activity: FragmentActivity){
        bindDialog<DialogNoPermissionBinding> {
            layoutId = R.layout.dialog_no_permission
            setOutsideCancelable(false)
            // A dim amount of 1 is the top of the 0 to 1 range, fully darkening what lies behind
            // the dialog.
            setDimAmount(1f)
            action = { binding: DialogNoPermissionBinding, dialog: Dialog ->

                binding.btnNoPermission.setOnClickListener(DialogActionClickListener(dialog, activity, 0))

            }
        }.show(activity)
    }

}
