/*
 * Home screen state: the chosen family group, its meter cards, this month's fees with their change and warning, the
 * fee trend, and the one-shot events that open the member, price and meter dialogs.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import androidx.lifecycle.MutableLiveData
import api.ApiManager
import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberListVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamilyGroupListItemVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdHomeOverviewVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdHomeTrendVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterCardVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceDetailVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceVo

class HomeViewModel : ToastUtil() {

    val apiManager by lazy { ApiManager() }

    /** The group shown; the price calls and the meter dialog take the same id. */
    var familyGroupId = 0L

    val loading = MutableLiveData<Boolean>()
    val memberListEvent = MutableLiveData<WdFamMemberListVo?>()
    val meterPriceEvent = MutableLiveData<WdMeterPriceVo?>()
    val memberDetailEvent = MutableLiveData<WdFamMemberDetailVo?>()
    val meterDetailEvent = MutableLiveData<WdMeterDeviceDetailVo?>()
    val homeOverview = MutableLiveData<WdHomeOverviewVo?>()
    val meterCards = MutableLiveData<List<WdMeterCardVo>>()
    val homeTrend = MutableLiveData<WdHomeTrendVo?>()
    val familyGroupList = MutableLiveData<List<WdFamilyGroupListItemVo>>()
    val familyGroupName = MutableLiveData<String>()

    val elecAmount = MutableLiveData<String>()
    val elecChange = MutableLiveData<String>()
    val elecDown = MutableLiveData<Boolean>()
    val waterAmount = MutableLiveData<String>()
    val waterChange = MutableLiveData<String>()
    val waterDown = MutableLiveData<Boolean>()
    val warningText = MutableLiveData<String>()
    val warningVisible = MutableLiveData<Boolean>()
    val familyGroupSummary = MutableLiveData<String>()
    val trendSummary = MutableLiveData<String>()
    val meterCardsEmpty = MutableLiveData<Boolean>()

    private var feeWarning = ""
    private var inviteWarning = ""

    /** A manager is the group's creator (role 0) or a member with full permission (1). */
    fun hasManagePermission(): Boolean =
        familyGroupList.value?.find { it.familyGroupId == familyGroupId }?.let { it.role == 0 || it.permission == 1 } == true

    /**
     * Loads the groups and keeps the one shown, else the app's current one, else the earliest joined; a newly chosen
     * group gets its cards, fees and invitations loaded. onDone runs either way.
     */
    fun loadFamilyGroup(onDone: () -> Unit) {
        launchCatching { apiManager.api().getFamilyGroupList() }.onSuccess { list ->
            familyGroupList.value = list
            val group = list.find { it.familyGroupId == familyGroupId }
                ?: list.find { it.familyGroupId == MyApplication.getAppViewModel().getFamilyGroupId() }
                ?: list.minByOrNull { it.joinedAt }
            if (group != null) {
                val changed = group.familyGroupId != familyGroupId
                familyGroupId = group.familyGroupId
                showGroup(group.groupShowName.ifBlank { group.name }, group.memberCount)
                if (changed) {
                    loadMeterCards()
                    loadBills()
                    loadInvites()
                }
            }
            onDone()
        }.onError {
            showToast(it.message)
            onDone()
        }
    }

    /** Reloads a group with its members and pending invitations and opens its member dialog. */
    fun loadFamilyMembers(id: Long) {
        if (id == 0L) return
        launchCatching { apiManager.api().fetchFamilyGroup(id) }.onSuccess { vo ->
            if (vo.familyGroupId == familyGroupId) showGroup(vo.groupShowName.ifBlank { vo.groupName }, vo.memberCount)
            memberListEvent.value = vo
        }.onError { showToast(it.message) }
    }

    private fun showGroup(name: String, memberCount: Int) {
        familyGroupName.value = name
        familyGroupSummary.value = "$name（${memberCount}人）"
    }

    fun loadMeterCards() {
        if (familyGroupId == 0L) return
        launchCatching { apiManager.api().getMeterCards(familyGroupId) }.onSuccess { list ->
            meterCards.value = list
            meterCardsEmpty.value = list.isEmpty()
        }.onError { showToast(it.message) }
    }

    /** A meter card's detail, which meterDetailEvent hands to the meter dialog. */
    fun loadMeterDetail(meterId: Long) {
        loading.value = true
        launchCatching { fetchMeterDetail(meterId) }
            .onSuccess(MeterDeviceDetailSuccessHandler(this))
            .onError(OnMeterDetailErrorHandler(this))
    }

    fun loadOverview() {
        if (familyGroupId == 0L) return
        launchCatching { apiManager.api().getHomeOverview(familyGroupId) }.onSuccess { vo ->
            homeOverview.value = vo
            elecAmount.value = formatFee(vo.electricityFee)
            elecChange.value = formatChangeRate(vo.electricityMomChangeRate)
            elecDown.value = (vo.electricityMomChangeRate ?: 0.0) <= 0.0
            waterAmount.value = formatFee(vo.waterFee)
            waterChange.value = formatChangeRate(vo.waterMomChangeRate)
            waterDown.value = (vo.waterMomChangeRate ?: 0.0) <= 0.0
            feeWarning = listOfNotNull(riseText("电费", vo.electricityMomChangeRate), riseText("水费", vo.waterMomChangeRate))
                .joinToString("，")
            showWarning()
        }.onError { showToast(it.message) }
    }

    fun loadTrend() {
        if (familyGroupId == 0L) return
        launchCatching { apiManager.api().getHomeTrend(familyGroupId) }.onSuccess { vo ->
            homeTrend.value = vo
            trendSummary.value = if (vo.trend.isEmpty()) "暂无趋势数据" else
                "近${vo.trend.size}个月电费共${formatFee(vo.trend.sumOf { it.electricityFee })}元，" +
                    "水费共${formatFee(vo.trend.sumOf { it.waterFee })}元"
        }.onError { showToast(it.message) }
    }

    /** The fees: this month's overview and the monthly trend. */
    fun loadBills() {
        loadOverview()
        loadTrend()
    }

    /** Invitations to the signed-in account still waiting for an answer join the warning. */
    fun loadInvites() {
        launchCatching { apiManager.api().getMsgNotifyList() }.onSuccess { vo ->
            val pending = vo.list.count { it.status == "PENDING" }
            inviteWarning = if (pending > 0) "你有${pending}条家庭邀请待处理" else ""
            showWarning()
        }.onError { showToast(it.message) }
    }

    private fun showWarning() {
        val text = listOf(feeWarning, inviteWarning).filter { it.isNotEmpty() }.joinToString("；")
        warningText.value = text
        warningVisible.value = text.isNotEmpty()
    }

    fun addMeterDevice(dto: WdMeterDeviceAddDto) {
        loading.value = true
        launchCatching { apiManager.api().addMeterDevice(dto) }.onSuccess {
            loading.value = false
            showToast("保存成功")
            loadMeterCards()
            loadBills()
        }.onError {
            loading.value = false
            showToast(it.message)
        }
    }

    /** Swipe refresh: the group, then its cards, fees and invitations; onComplete runs once the group is back. */
    fun refresh(onComplete: () -> Unit) {
        loadMeterCards()
        loadBills()
        loadInvites()
        loadFamilyGroup(onComplete)
    }

    private fun formatFee(fee: Double) = if (fee % 1.0 == 0.0) fee.toLong().toString() else "%.2f".format(fee)

    /** 0.12 gives "+12%"; no rate (nothing last month) gives "--". */
    private fun formatChangeRate(rate: Double?): String {
        if (rate == null) return "--"
        val percentage = (rate * 100).toInt()
        return "${if (percentage >= 0) "+" else ""}$percentage%"
    }

    private fun riseText(name: String, rate: Double?) =
        rate?.takeIf { it > 0.0 }?.let { "本月${name}较上月上涨${(it * 100).toInt()}%" }
}
