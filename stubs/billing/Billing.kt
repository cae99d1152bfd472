/*
 * Stands in for the app store billing service (not served): it offers the VIP goods and answers every purchase and
 * every paid-state question unpaid.
 */
package billing

import com.welsalia.common.data.bean.GoodInfoWrap

object Billing {
    fun goods() = listOf(GoodInfoWrap(1L, "月度会员", 9.9, 19.9), GoodInfoWrap(2L, "年度会员", 68.0, 128.0))

    fun pay(good: GoodInfoWrap): Boolean = false

    fun isPaid(): Boolean = false
}
