/*
 * Sets up the family-group dialog host and fills its content. The host gets its layout, has
 * outside-tap cancel turned off, and receives an action that runs later with the binding and the
 * live Dialog. That action calls AdHelper.showRewardAd and fills a member RecyclerView from
 * memberList. It shows the group name and member count, chooses between the empty view and the
 * list, and wires the close, invite and family-group rows to listeners that are given the Dialog
 * so they can close it.
 */
package com.peltenor.onlineelectricitybillmanager.util

import app.adapter.MemberItemClickListener
import app.adapter.setNewList
import android.app.Dialog
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo
import com.peltenor.onlineelectricitybillmanager.databinding.DialogFamilySteamBinding
import com.peltenor.onlineelectricitybillmanager.module.home.InviteMemberAction
import com.peltenor.onlineelectricitybillmanager.module.home.SelectMemberAction
import app.ui.item.FamilyMemberDialogAdapter
import listener.ImageCloseClickListener

/**
 * Implements a function over the host, so an instance can be handed over directly as a
 * configuration block. All values are captured at construction, so later changes to the caller's
 * data are not reflected in the dialog.
 */
class FamilyGroupDialogConfigurator(
    private val memberCount: Int,
    private val familyGroupId: Long,
    private val activity: FragmentActivity,
    private val groupName: String,
    private val memberList: List<MemberItemVo>,
    private val onItemClick: SelectMemberAction,
    private val onInvite: InviteMemberAction,
    private val isOwner: Boolean
) : (HostFragment<DialogFamilySteamBinding>) -> Unit {
    override fun invoke(host: HostFragment<DialogFamilySteamBinding>) {
        // The layout must be set on the host before it inflates, because the binding type
        // DialogFamilySteamBinding has to match dialog_family_steam.
        host.layoutId = R.layout.dialog_family_steam
        // With outside-tap cancel off, the close image and the row listeners are the intended ways
        // to leave the dialog.
        host.setOutsideCancelable(false)
        // The count label reads memberCount rather than memberList.size, so the two can differ. An
        // empty memberList shows tvEmpty and hides the list; for example, with no members and
        // memberCount 3, the label still reads 3 while the empty view shows.
        host.action = { binding: DialogFamilySteamBinding, dialog: Dialog ->

            AdHelper.showRewardAd(host, EmptyAction)

            val adapter = FamilyMemberDialogAdapter()
            binding.rvFamilyGroup.layoutManager = LinearLayoutManager(activity)
            binding.rvFamilyGroup.adapter = adapter
            adapter.itemClickListener = MemberItemClickListener(
                adapter,
                MemberItemClickAction(dialog, onItemClick)
            )

            adapter.setNewList(memberList.toMutableList())

            binding.tvGroupName.text = groupName
            binding.tvMemberCount.text = "当前成员：" + memberCount +"人"
            binding.tvEmpty.isVisible = memberList.isEmpty()
            binding.rvFamilyGroup.isVisible = memberList.isNotEmpty()

            binding.imageClose.setOnClickListener(ImageCloseClickListener(dialog, 1))

            binding.llInvitation.setOnClickListener(
                ConfirmActionClickListener(
                    isOwner, dialog, activity, familyGroupId, onInvite
                )
            )

            binding.llFamilyGroup.setOnClickListener(DialogActionClickListener(dialog, activity, 0))

        }

    }
}
