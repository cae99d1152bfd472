/*
 * Family screen state: the chosen family group, its members, meter cards, board and overview, the signed-in user's
 * texts, and the one-shot events that open the member, meter and price dialogs.
 */
package com.peltenor.onlineelectricitybillmanager.module.family

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api.ApiManager
import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo
import com.peltenor.onlineelectricitybillmanager.data.entity.MessageItemVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberListVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamilyGroupListItemVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdHomeOverviewVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterCardVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceUpdateDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceVo

/** state carries the screen's extras: intent_show_back shows the head bar's back when Family is opened on its own. */
class FamilyViewModel(state: SavedStateHandle = SavedStateHandle()) : ToastUtil() {

    val apiManager by lazy { ApiManager() }

    /** The group shown. */
    var groupId = 0L

    val userPhone = MutableLiveData<String>()
    val userNickName = MutableLiveData<String>()
    val avatarUrl = MutableLiveData<String>()
    val memberCountText = MutableLiveData<String>()
    val showBack = MutableLiveData(state.get<Boolean>("intent_show_back") ?: false)

    val memberList = MutableLiveData<WdFamMemberListVo?>()
    val overview = MutableLiveData<WdHomeOverviewVo?>()
    val meterCards = MutableLiveData<List<WdMeterCardVo>>()
    val meterPrice = MutableLiveData<WdMeterPriceVo?>()
    val memberDetail = MutableLiveData<WdFamMemberDetailVo?>()
    val meterDetail = MutableLiveData<WdMeterDeviceDetailVo?>()
    val boardList = MutableLiveData<List<MessageItemVo>>()

    private var groups: List<WdFamilyGroupListItemVo> = emptyList()

    /**
     * A manager is the group's creator (role 0) or a member with full permission (1), as the group list fetched with
     * the detail that the answer is for has it.
     */
    fun hasManagePermission(): Boolean = groups.find { it.familyGroupId == groupId }?.let { it.role == 0 || it.permission == 1 } == true

    /** The user's groups as the server has them now, for hasManagePermission. */
    private suspend fun refreshGroups() {
        groups = apiManager.api().getFamilyGroupList()
    }

    /**
     * Loads the groups and keeps the one shown, else the app's current one, else the earliest joined, then its
     * members, meter cards, board and overview. callback runs once the groups are back, either way.
     */
    fun loadGroup(callback: (() -> Unit)?) {
        launchCatching { apiManager.api().getFamilyGroupList() }.onSuccess { list ->
            groups = list
            val group = list.find { it.familyGroupId == groupId }
                ?: list.find { it.familyGroupId == MyApplication.getAppViewModel().getFamilyGroupId() }
                ?: list.minByOrNull { it.joinedAt }
            if (group != null) {
                groupId = group.familyGroupId
                loadMembers()
                loadMeterCards()
                loadBoards()
                loadOverview()
            }
            callback?.invoke()
        }.onError {
            showToast(it.message)
            callback?.invoke()
        }
    }

    fun loadMembers() {
        if (groupId == 0L) return
        launchCatching { apiManager.api().fetchFamilyGroup(groupId) }.onSuccess { vo ->
            memberCountText.value = "${vo.memberCount}人"
            memberList.value = vo
        }.onError { showError(it) }
    }

    fun loadMeterCards() {
        if (groupId == 0L) return
        launchCatching { apiManager.api().getMeterCards(groupId) }.onSuccess { meterCards.value = it }.onError { showError(it) }
    }

    /** The board's first page. */
    fun loadBoards() {
        if (groupId == 0L) return
        launchCatching { apiManager.api().getFamBoardList(groupId, 1, BOARD_SIZE) }
            .onSuccess { boardList.value = it.messages }.onError { showError(it) }
    }

    fun loadOverview() {
        if (groupId == 0L) return
        launchCatching { apiManager.api().getHomeOverview(groupId) }.onSuccess { overview.value = it }.onError { showError(it) }
    }

    fun loadMemberDetail(member: MemberItemVo) {
        launchCatching { refreshGroups(); LoadMemberDetailAction(this@FamilyViewModel, groupId, member.accountId)() }
            .onSuccess { MemberDetailSuccessHandler(this@FamilyViewModel)(it) }
            .onError { MemberDetailErrorHandler(this@FamilyViewModel)(it) }
    }

    fun loadMeterDevice(meter: WdMeterCardVo) {
        launchCatching { refreshGroups(); fetchMeterDetail(meter.meterId) }.onSuccess { postMeterDetail(it) }.onError { showError(it) }
    }

    fun addMeterDevice(dto: WdMeterDeviceAddDto) {
        launchCatching { apiManager.api().addMeterDevice(dto) }.onSuccess {
            showToast("保存成功")
            loadMeterCards()
            loadOverview()
        }.onError { showError(it) }
    }

    suspend fun updateMeterPrice(dto: WdMeterPriceUpdateDto) = apiManager.api().updateMeterPrice(dto)

    companion object {
        const val BOARD_SIZE = 5
    }
}
