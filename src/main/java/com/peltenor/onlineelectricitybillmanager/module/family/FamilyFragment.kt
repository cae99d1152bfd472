/*
 * Shows a family group screen with three lists: members, a horizontal strip of meter cards and a
 * message board. Each list has its own adapter and is filled from FamilyViewModel LiveData.
 * Signals from the shared AppViewModel decide whether to load the group, switch to another group
 * id or refresh only cards and boards. Taps on members or meter cards ask the view model for
 * detail, which comes back through single-use LiveData that opens a dialog and is then reset to
 * null. Dialog actions are small callback classes that hold this fragment and reach viewModel and
 * groupId through it.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltenor.onlineelectricitybillmanager.app.AppViewModel
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentFamilyBinding
import com.peltenor.onlineelectricitybillmanager.util.DialogHelper
import com.peltenor.onlineelectricitybillmanager.util.FamilyMemberDialogBinder
import com.peltenor.onlineelectricitybillmanager.util.InvitationDetailDialogBinder
import com.peltenor.onlineelectricitybillmanager.util.MeterReadingDialogBinder
import com.peltenor.onlineelectricitybillmanager.util.UtilityBillDialogSetup
import com.peltenor.onlineelectricitybillmanager.util.SignInGate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import app.adapter.setNewList
import app.ui.item.FamilyMessageAdapter
import app.ui.item.FamilyMemberAdapter
import app.ui.item.MultiTableManagementAdapter
import app.base.BaseFragment
import bindingdialog.bindDialog

class FamilyFragment : BaseFragment<FragmentFamilyBinding, FamilyViewModel>() {

    val appViewModel: AppViewModel by lazy { MyApplication.getAppViewModel() }
    /**
     * The adapters are fields of the fragment, so they are created once and attached to the
     * RecyclerViews again in setupRecyclerViews whenever the view is rebuilt.
     */
    val memberAdapter = FamilyMemberAdapter()
    val meterCardAdapter = MultiTableManagementAdapter()
    val boardAdapter = FamilyMessageAdapter()

    override fun setupRecyclerViews() {
        binding.rvFamilyGroup.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFamilyGroup.adapter = memberAdapter

        // The meter cards scroll sideways and are not reversed, unlike the two vertical lists.
        binding.recyclerViewMeterCards.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewMeterCards.adapter = meterCardAdapter

        binding.recyclerViewBoard.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewBoard.adapter = boardAdapter
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
        binding.page = this
    }

    override fun observeViewModel() {
        appViewModel.userInfo.observe(viewLifecycleOwner) {
            updateUserInfo()
        }

        appViewModel.familyGroupInitVo.observe(viewLifecycleOwner) {
            // familyGroupInitVo carries no usable value here; any emission simply triggers a full
            // group load with no completion callback.
            viewModel.loadGroup(null)
        }

        // A different group was chosen: switch to it and reload everything
        appViewModel.familyGroupId.observe(viewLifecycleOwner) { id ->
            if (id != null && id > 0L && id != viewModel.groupId) {
                // groupId is assigned before the loads so that they all use the new id. For
                // example, if groupId is 3 and 5 arrives, all four loads run for 5; a second 5, a
                // 0 or a null does nothing.
                viewModel.groupId = id
                viewModel.loadMembers()
                viewModel.loadMeterCards()
                viewModel.loadBoards()
                viewModel.loadOverview()
            }
        }

        appViewModel.familyGroupId.observe(viewLifecycleOwner) { id ->
            if (id != null && id > 0L) {
                // If no group is known yet (groupId 0), any positive id triggers a full group
                // load. If the id matches the current group, only cards and boards reload. Any
                // other id is ignored.
                if (viewModel.groupId == 0L) {
                    viewModel.loadGroup(null)
                } else if (id == viewModel.groupId) {
                    viewModel.loadMeterCards()
                    viewModel.loadBoards()
                }
            }
        }

        viewModel.memberList.observe(viewLifecycleOwner) {
            it?.let { value ->
                memberAdapter.setNewList(value.members.toMutableList())
                // Resetting to null makes this a one-time event, so the list is not applied again
                // when an observer attaches later. The null emission that follows is skipped by
                // the let.
                viewModel.memberList.value = null
            }
        }

        viewModel.overview.observe(viewLifecycleOwner) {}

        viewModel.meterCards.observe(viewLifecycleOwner) {
            meterCardAdapter.setNewList(it.toMutableList())
        }

        viewModel.meterPrice.observe(viewLifecycleOwner) {
            it?.let { value ->
                val activity = requireActivity()
                bindDialog(UtilityBillDialogSetup(value, MeterPriceSubmitAction(this))).show(activity)
                viewModel.meterPrice.value = null
            }
        }

        viewModel.memberDetail.observe(viewLifecycleOwner) {
            it?.let { value ->
                if (!viewModel.hasManagePermission()) {
                    DialogHelper.showNoPermissionDialog(requireActivity())
                } else {
                    val groupId = viewModel.groupId
                    // A pending invite with an inviteId opens the invitation dialog. An accepted
                    // member whose role is not 0 opens the member dialog. Any other combination
                    // shows nothing, but memberDetail is still cleared below.
                    if (value.displayStatus == "PENDING" && value.inviteId != null) {
                        val activity = requireActivity()
                        bindDialog(InvitationDetailDialogBinder(value, CancelInviteAction(this, value.inviteId!!))).show(activity)
                    } else if (value.displayStatus == "ACCEPTED" && value.role != 0) {
                        val activity = requireActivity()
                        bindDialog(FamilyMemberDialogBinder(activity, value, DeleteFamilyMemberAction(this, groupId, value), UpdatePermissionAction(this, groupId, value))).show(activity)
                    }
                }
                viewModel.memberDetail.value = null
            }
        }

        viewModel.meterDetail.observe(viewLifecycleOwner) {
            it?.let { value ->
                val activity = requireActivity()
                val isOwner = viewModel.hasManagePermission()
                // isOwner is read when the tap is handled and passed into the dialog binder, which
                // takes it as an argument.
                bindDialog(MeterReadingDialogBinder(activity, value, MeterDetailCallback(this), isOwner)).show(activity)
                viewModel.meterDetail.value = null
            }
        }

        viewModel.boardList.observe(viewLifecycleOwner) {
            boardAdapter.setNewList(it.toMutableList())
        }

        viewModel.avatarUrl.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                Glide.with(this).load(it).circleCrop().into(binding.imageSelectPicture)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When SignInGate refuses, this resume skips all reloading.
        if (!SignInGate.isSignedIn()) {
            return
        }
        // With no group loaded yet, a group load replaces the card and board refresh.
        if (viewModel.groupId == 0L) {
            viewModel.loadGroup(null)
            return
        }
        viewModel.loadMeterCards()
        viewModel.loadBoards()
    }

    fun updateUserInfo() {
        val user = appViewModel.userInfo.value
        viewModel.userPhone.value = user?.username
        // A null or empty nickName falls back to "用户", so a nickName of "" shows "用户".
        viewModel.userNickName.value = user?.nickName?.takeIf { it.isNotEmpty() } ?: "用户"
        val avatarUrl = user?.avatarUrl
        // A missing or empty avatar URL leaves the previous avatar value in place rather than
        // clearing it.
        if (!avatarUrl.isNullOrEmpty()) {
            viewModel.avatarUrl.value = avatarUrl
        }
    }

    override fun getSubtitle(): String? = null

    override fun setupListeners() {
        memberAdapter.onItemClick = { member -> viewModel.loadMemberDetail(member) }
        meterCardAdapter.onItemClick = { meter -> viewModel.loadMeterDevice(meter) }
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#44D8AD"), Color.parseColor("#E07B32"))
        // The refresh spinner is turned off, and the toast shown, only inside the callback passed
        // to loadGroup.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadGroup {
                binding.swipeRefresh.isRefreshing = false
                viewModel.showToast("数据已刷新")
            }
        }
    }

    override fun refreshData() {
        // A refresh here updates only the user fields, not the group data.
        updateUserInfo()
    }

    companion object {
        const val DEFAULT_ID = 0L
    }

    class RefreshCompleteAction(private val fragment: FamilyFragment) : () -> Unit {
        override fun invoke() {
            fragment.binding.swipeRefresh.isRefreshing = false
            fragment.viewModel.showToast("数据已刷新")
        }
    }
}
