// Home tab: fees with their change and warning, meter cards, the trend chart and its marker, swipe refresh,
// the family group popup, the card types' and AI entry's screens, each meter card's own calculator; the chart's x-axis
// label count and bounds.
package com.peltenor.onlineelectricitybillmanager.home

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.data.entity.WdHomeTrendItemVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdHomeTrendVo
import com.peltenor.onlineelectricitybillmanager.data.entity.WdInviteAcceptDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMemberInviteDto
import com.peltenor.onlineelectricitybillmanager.module.ai.AiChatFragment
import count.CountHomeFragment
import count.CountListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import pay.PayFragment

/**
 * Every test starts from startHome, seeds readings and prices through the API, and checks the
 * texts, chart values, or started screens that Home derives from them.
 */
class HomeTest : HomeBase() {

    private fun swipeRefresh() {
        // The refresh listener is held in a private field of SwipeRefreshLayout, so it is read by
        // reflection and called the way a pull-down gesture would call it.
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // The spinner is set first so the test can later assert that Home turns it off once the
        // reload ends.
        b.swipeRefresh.isRefreshing = true
        (f.get(b.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * The order is electricity amount, electricity change, water amount, water change.
     */
    private fun shown() = listOf(b.tvElecAmount, b.tvElecChange, b.tvWaterAmount, b.tvWaterChange).map { it.text.toString() }

    @Test
    fun feesCardsTrendAndMarkerAfterSwipeRefresh() {
        startHome()
        // With no readings the amounts are "0" and the changes "--".
        assertEquals(listOf("0", "--", "0", "--"), shown())
        waitFor("the no-meter text") { b.tvCards.visibility == View.VISIBLE }
        prices(0.5, 3.0)
        reading(0, 100.0, "2024-02-01"); reading(0, 150.0, "2024-02-20"); reading(0, 250.5, "2024-03-10")
        reading(1, 10.0, "2024-02-01"); reading(1, 12.0, "2024-02-20"); reading(1, 13.0, "2024-03-10")
        swipeRefresh()
        // overview, trend and cards come back on separate requests
        waitFor("refreshed") {
            toast() == "数据已刷新" && b.tvTrendSummary.text.startsWith("近2") && shown()[0] != "0" &&
                b.tvCards.visibility == View.GONE && texts(b.recyclerViewMeterCards).size == 10
        }
        assertFalse(b.swipeRefresh.isRefreshing)
        // February: 50 kWh, 2 t; March: 100.5 kWh (50.25 yuan, +101%), 1 t (3 yuan, -50%)
        assertEquals(listOf("50.25", "+101%", "3", "-50%"), shown())
        assertEquals("本月电费较上月上涨101%", b.tvWarning.text.toString())
        assertEquals(View.VISIBLE, b.llWarning.visibility)
        // The totals add the two months: 25 + 50.25 = 75.25 yuan of electricity and 6 + 3 = 9 yuan
        // of water.
        assertEquals("近2个月电费共75.25元，水费共9元", b.tvTrendSummary.text.toString())
        val cards = texts(b.recyclerViewMeterCards)
        assertEquals(listOf("电表", "自住房电表", "250.5 度", "2024-03-10", "算费用", "水表", "自住房水表", "13 吨", "2024-03-10", "算费用"), cards)

        val chart = b.lineChart
        // The water series comes first and electricity second, with one entry per month in order.
        assertEquals(listOf(listOf(6f, 3f), listOf(25f, 50.25f)), chart.data.dataSets.map { s -> s.entries.map { it.y } })
        assertEquals(listOf("2", "3"), listOf(0f, 1f).map { chart.xAxis.label(it) })
        val marker = chart.marker!!
        fun markerTexts() = listOf(R.id.tv_month, R.id.tv_water, R.id.tv_electricity).map { marker.findViewById<TextView>(it).text.toString() }
        // A tap near the left edge selects the first entry (February), and one near the right edge
        // selects the last (March).
        tap(chart, 1f, chart.height / 2f)
        assertEquals(listOf("2024年2月", "6", "25"), markerTexts())
        tap(chart, chart.width - 1f, chart.height / 2f)
        assertEquals(listOf("2024年3月", "3", "50.25"), markerTexts())
    }

    @Test
    fun xAxisLabelCountAndBounds() {
        // With only a March reading the trend has one month, so the axis spans index 0 by half a
        // step on each side and labels it "3".
        startHome { reading(0, 1.0, "2024-03-02") }
        val x = b.lineChart.xAxis
        assertEquals(listOf(2f, -0.5f, 0.5f), listOf(x.labelCount.toFloat(), x.axisMinimum, x.axisMaximum))
        assertEquals("3", x.label(0f))
        // readings from 2023-01: the trend keeps the last 12 months, 2023-04 .. 2024-03
        reading(0, 0.5, "2023-01-05")
        swipeRefresh()
        waitFor("12 months") { x.labelCount == 12 }
        assertEquals(listOf(-0.5f, 11.5f), listOf(x.axisMinimum, x.axisMaximum))
        // Labels are month numbers counted from April: index 6 is October, 11 is March, and 12
        // lies past the data, so it is blank.
        assertEquals(listOf("4", "10", "3", ""), listOf(0f, 6f, 11f, 12f).map { x.label(it) })
        // A 30-month trend is set directly on the view model. The bounds follow all 30 items, from
        // -0.5 to 29.5, but the label count is expected to stay at 25.
        home.viewModel.homeTrend.value = WdHomeTrendVo(group, (1..30).map { WdHomeTrendItemVo("2022-%02d".format(it % 12 + 1)) })
        assertEquals(listOf(25f, -0.5f, 29.5f), listOf(x.labelCount.toFloat(), x.axisMinimum, x.axisMaximum))
    }

    @Test
    fun choosingAnotherFamilyGroupFromThePopup() {
        // A second account signs in on the server only, creates its own group, gives it a price of
        // 1 and a 10 kWh reading, and invites PHONE with permission 1.
        login("13800000002")
        val other = call { initFamilyGroup() }.familyGroupId
        prices(1.0, 1.0, other)
        reading(0, 0.0, "2024-03-01", gid = other); reading(0, 10.0, "2024-03-05", gid = other)
        call { inviteMember(WdMemberInviteDto(other, "小明", PHONE, "亲人", 1)) }
        // The seed runs as PHONE before MainActivity starts, so Home's popup already lists both
        // groups.
        startHome { call { acceptInvite(WdInviteAcceptDto(getMsgNotifyList().list.single().inviteId)) } }
        assertEquals("我的家（1人）", b.tvFamilyCount.text.toString())
        click(b.llFamilyGroup)
        pick(listOf("我的家", "用户0002的家"), "用户0002的家")
        // Switching groups reloads Home: the count becomes two people, and the fee becomes 10 kWh
        // at 1 yuan, shown as "10".
        waitFor("other group") { b.tvFamilyCount.text.toString() == "用户0002的家（2人）" && b.tvElecAmount.text.toString() == "10" }
        // The choice is also stored as the app-wide family group id.
        assertEquals(other, MyApplication.getAppViewModel().getFamilyGroupId())
    }

    @Test
    fun eachMeterCardsCalculatorIsOfItsOwnType() {
        startHome { reading(0, 100.0, "2024-03-01"); reading(1, 5.0, "2024-03-01") }
        val cards = b.recyclerViewMeterCards
        waitFor("cards") { cards.childCount == 2 }
        // Each card is found by its first text. Electricity must open the calculator with type 1
        // and water with type 0, the same types the tool cards use.
        for ((meter, type) in listOf("电表" to 1, "水表" to 0)) {
            val card = (0 until cards.childCount).map { cards.getChildAt(it) }.single { texts(it).first() == meter }
            click(card.findViewById(R.id.tvCountFee))
            val (screen, intent) = nextScreen()
            assertEquals(meter, CountListFragment::class.java.name to type, screen to intent.getIntExtra("intent_count_type", -1))
        }
    }

    @Test
    fun toolCardsAndAiEntryOpenTheirScreens() {
        startHome()
        val list = CountListFragment::class.java.name
        // The water, electricity, and gas tool cards open the same list screen and differ only in
        // the intent_count_type extra (0, 1, 2).
        for ((v, type) in listOf(b.toolWaterCalc to 0, b.toolElecCalc to 1, b.toolGasCalc to 2)) {
            click(v)
            val (screen, intent) = nextScreen()
            assertEquals(list to type, screen to intent.getIntExtra("intent_count_type", -1))
        }
        click(b.toolPay)
        assertEquals(PayFragment::class.java.name, nextScreen().first)
        click(b.toolCarbon)
        assertEquals(CountHomeFragment::class.java.name, nextScreen().first)
        // The click goes to the parent of btnAsk, which is the AI entry's clickable view.
        click(b.btnAsk.parent as View)
        assertEquals(AiChatFragment::class.java.name, nextScreen().first)
    }
}
