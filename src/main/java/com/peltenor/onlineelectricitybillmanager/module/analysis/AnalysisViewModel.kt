/*
 * Turns the signed-in user's family group data into display strings for an analysis screen.
 * initData fetches the group list, stores the chosen group in familyGroupId, then starts the
 * overview and trend requests. Both load methods return early while that field is zero. Each
 * successful request posts formatted text to its own LiveData fields through postValue, and both
 * use the shared fee and percentage formatters.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import androidx.lifecycle.MutableLiveData
import api.ApiManager
import app.base.ToastUtil
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.data.entity.WdHomeTrendVo
import com.peltenor.onlineelectricitybillmanager.util.SignInGate
import com.welsalia.base.arch2.ViewModelLauncher

class AnalysisViewModel : ToastUtil() {

    val repository by lazy { ApiManager() }

    /**
     * Zero means no group has been chosen, so loadOverview and loadTrend do nothing until initData
     * sets it.
     */
    var familyGroupId = 0L

    /** 用电与用水趋势数据 */
    val trendLiveData = MutableLiveData<WdHomeTrendVo>()

    /** 趋势摘要 */
    val trendSummary = MutableLiveData("")

    /** 趋势详情 */
    val trendDetail = MutableLiveData("")

    /** 电费环比 */
    val electricityMomChange = MutableLiveData("")

    /** 水费环比 */
    val waterMomChange = MutableLiveData("")

    /** 电费峰值月份 */
    val peakMonth = MutableLiveData("")

    /** 电费峰值费用 */
    val peakFee = MutableLiveData("")

    override fun initData() {
        // When not signed in, nothing is requested and every field keeps its initial value.
        if (SignInGate.isSignedIn()) {
            ViewModelLauncher.launch(this) {
                repository.api().getFamilyGroupList()
            }.onSuccess { list ->
                // 按加入时间排序，优先选中当前家庭组，否则取最早加入的
                val sortedList = list.sortedWith(compareBy { it.joinedAt })
                val selectedId = MyApplication.getAppViewModel().getFamilyGroupId()
                // The stored current group wins if it is in the list, otherwise the earliest
                // joined one. An empty list leaves familyGroupId unchanged and loads nothing.
                val group = sortedList.find { it.familyGroupId == selectedId } ?: sortedList.firstOrNull()
                if (group != null) {
                    familyGroupId = group.familyGroupId
                    // The two requests run independently, so their results may arrive in either
                    // order.
                    loadOverview()
                    loadTrend()
                }
            }.onError {
                "".toast()
            }
        }
    }

    fun loadOverview() {
        if (familyGroupId == 0L) return
        ViewModelLauncher.launch(this) {
            repository.api().getHomeOverview(familyGroupId)
        }.onSuccess { vo ->
            electricityMomChange.postValue(formatChangeRate(vo.electricityMomChangeRate))
            waterMomChange.postValue(formatChangeRate(vo.waterMomChangeRate))
        }.onError { throwable ->
            throwable.message.orEmpty().toast()
        }
    }

    fun loadTrend() {
        if (familyGroupId == 0L) return
        ViewModelLauncher.launch(this) {
            repository.api().getHomeTrend(familyGroupId)
        }.onSuccess { vo ->
            trendLiveData.postValue(vo)

            val trend = vo.trend
            // This guard matters because average() yields NaN on an empty list.
            if (trend.isEmpty()) {
                trendSummary.postValue("暂无趋势数据")
            } else {
                val avgElectricity = trend.map { it.electricityFee }.average()
                val avgWater = trend.map { it.waterFee }.average()
                // The forecast is the plain mean of the returned months. For example, fees of 30
                // and 46 give 38, shown as "38".
                trendSummary.postValue("${trend.size}个月趋势｜预测下月电费${formatFee(avgElectricity)}元，水费${formatFee(avgWater)}元")
            }

            if (trend.isEmpty()) {
                trendDetail.postValue("")
            } else {
                val avgElectricity = trend.map { it.electricityFee }.average()
                val avgWater = trend.map { it.waterFee }.average()
                // These are the same means as in the summary, computed again.
                trendDetail.postValue("月均电费${formatFee(avgElectricity)}元，水费${formatFee(avgWater)}元")
            }

            if (trend.isEmpty()) {
                peakMonth.postValue("")
                peakFee.postValue("")
            } else {
                // On ties, maxByOrNull keeps the first such month.
                val peak = trend.maxByOrNull { it.electricityFee }
                if (peak != null) {
                    // 取“-”之后的月份并去掉前导0
                    peakMonth.postValue(peak.month.substringAfter("-").trimStart('0').ifEmpty { "0" })
                    peakFee.postValue("(${formatFee(peak.electricityFee)}元)")
                }
            }
        }.onError { throwable ->
            throwable.message.orEmpty().toast()
        }
    }

    /** 格式化环比变化率：0.12 → "+12%" */
    private fun formatChangeRate(rate: Double?): String {
        if (rate == null) {
            return ""
        }
        // toInt truncates toward zero, so 0.129 gives 12 and -0.005 gives 0, shown as "+0%".
        val percentage = (rate * 100).toInt()
        val prefix = if (percentage >= 0) "+" else ""
        return "$prefix${percentage}%"
    }

    /** 格式化费用：整数费用去掉小数部分，如 38.0 → "38" */
    private fun formatFee(fee: Double): String {
        // For example, 38.0 gives "38" and 38.5 gives "38.50".
        return if (fee % 1.0 == 0.0) {
            fee.toInt().toString()
        } else {
            "%.2f".format(fee)
        }
    }
}
