/*
 * Works like the relation picker, but for permissions. It shows a popup list of permission options
 * anchored at the permission icon and copies the chosen text into both the permissions input and
 * the permission button. Tracking is recorded for the click whatever is picked.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.databinding.DialogInitationFamilyMembersBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PermissionSelectClickListener(
        private val activity: FragmentActivity,
        private val binding: DialogInitationFamilyMembersBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        DialogHelper.showPopupList(activity, binding.imageSelectPermission, DialogHelper.permissionOptions) {
            binding.inputPermissions.setText(it)
            binding.mbtPermission.text = it
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
