/*
 * Meter, reading, unit price, overview and trend values exchanged with the backend (JSON through Moshi).
 * propertyType indexes DialogHelper.propertyTypes, meterType DialogHelper.meterTypes (0 electricity, 1 water).
 */
package com.peltenor.onlineelectricitybillmanager.data.entity

/** A reading for the group's meter of this property and meter type; recordDate is yyyy-MM-dd. */
data class WdMeterDeviceAddDto(
    val familyGroupId: Long = 0L,
    val propertyType: Int = 0,
    val meterType: Int = 0,
    val readingValue: Double = 0.0,
    val recordDate: String = "",
)

/** usage is the change from the reading before it, null for a meter's first reading. */
data class RecentRecordVo(
    val recordId: Long = 0L,
    val readingValue: Double = 0.0,
    val recordDate: String = "",
    val usage: Double? = null,
)

data class WdMeterDeviceDetailVo(
    val meterId: Long = 0L,
    val familyGroupId: Long = 0L,
    val displayName: String = "",
    val propertyType: Int = 0,
    val meterType: Int = 0,
    val unit: String = "",
    val latestReading: Double? = null,
    val formattedRecordDate: String = "",
    val recentRecords: List<RecentRecordVo> = emptyList(),
)

data class WdMeterCardVo(
    val meterId: Long = 0L,
    val familyGroupId: Long = 0L,
    val displayName: String = "",
    val propertyType: Int = 0,
    val meterType: Int = 0,
    val unit: String = "",
    val latestReading: Double? = null,
    val formattedRecordDate: String = "",
)

/** A null price leaves that price unchanged. */
data class WdMeterPriceUpdateDto(
    val familyGroupId: Long = 0L,
    val electricityUnitPrice: Double? = null,
    val waterUnitPrice: Double? = null,
)

data class WdMeterPriceVo(
    val familyGroupId: Long = 0L,
    val electricityUnitPrice: Double? = null,
    val waterUnitPrice: Double? = null,
)

/** Fees of this month (month, yyyy-MM) and last month; a rate is null when last month's fee is 0. */
data class WdHomeOverviewVo(
    val familyGroupId: Long = 0L,
    val month: String = "",
    val electricityUsage: Double = 0.0,
    val waterUsage: Double = 0.0,
    val electricityFee: Double = 0.0,
    val waterFee: Double = 0.0,
    val lastMonthElectricityFee: Double = 0.0,
    val lastMonthWaterFee: Double = 0.0,
    val electricityMomChangeRate: Double? = null,
    val waterMomChangeRate: Double? = null,
)

data class WdHomeTrendItemVo(val month: String = "", val waterFee: Double = 0.0, val electricityFee: Double = 0.0)

data class WdHomeTrendVo(val familyGroupId: Long = 0L, val trend: List<WdHomeTrendItemVo> = emptyList())
