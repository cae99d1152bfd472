/*
 * Validates the family-member invite form and hands a filled WdMemberInviteDto to the caller.
 * Name, phone, relation and permission must all be non-blank, and then the phone must be exactly
 * 11 digits. The first failed check shows a toast and stops. On success, the permission label is
 * mapped to 1 or 0, and the DTO goes to onInvite along with a DialogDismissAction, so the dialog
 * stays open until the caller runs that action.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.peltenor.onlineelectricitybillmanager.databinding.DialogInitationFamilyMembersBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import helper.FragmentToastUtils

class FamilyInviteSendClickListener(
    private val binding: DialogInitationFamilyMembersBinding,
    private val bindDialog: HostFragment<DialogInitationFamilyMembersBinding>,
    private val familyGroupId: Long,
    private val onInvite: ((WdMemberInviteDto, () -> Unit) -> Unit)?,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The send label lets each failed check leave the block early while the click is still
        // tracked below.
        run send@{
            val name = binding.edtName.text
            if (name.isNullOrBlank()) { FragmentToastUtils.show(bindDialog, "请填写完整的信息"); return@send }
            val phone = binding.edtPhone.text
            if (phone.isNullOrBlank()) { FragmentToastUtils.show(bindDialog, "请填写完整的信息"); return@send }
            val relationText = binding.tvRelation.text
            if (relationText.isNullOrBlank()) { FragmentToastUtils.show(bindDialog, "请填写完整的信息"); return@send }
            val permissionText = binding.tvPermission.text
            if (permissionText.isNullOrBlank()) { FragmentToastUtils.show(bindDialog, "请填写完整的信息"); return@send }
            val phoneStr = binding.edtPhone.text.toString()
            // The check runs on the untrimmed text, so surrounding spaces fail here; 11 digits
            // pass, while 10 or 12 do not.
            if (!phoneStr.matches(Regex("^\\d{11}$"))) {
                FragmentToastUtils.show(bindDialog, "请输入11位数字手机号")
                return@send
            }
            // The result is 1 only when the chosen label equals the first entry of
            // DialogHelper.permissionOptions; any other label gives 0.
            val permission = if (binding.tvPermission.text.toString() == DialogHelper.permissionOptions[0]) 1 else 0
            val inviteDto = WdMemberInviteDto(
                familyGroupId,
                binding.edtName.text.toString().trim(),
                binding.edtPhone.text.toString().trim(),
                binding.tvRelation.text.toString(),
                permission
            )
            // With a null onInvite, nothing is sent and the dialog stays open.
            onInvite?.invoke(inviteDto, DialogDismissAction(dialog))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
