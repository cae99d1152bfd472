// Meters: a meter added with a reading through the enter-readings dialog and its empty-field check; the meter
// detail dialog (latest reading, recent records), updating a reading from it, the reading history screen; the same
// dialog from a card on Home.
package com.peltenor.onlineelectricitybillmanager.home

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.databinding.DialogEnterReadingsBinding
import com.peltenor.onlineelectricitybillmanager.databinding.DialogHydropowerInfoBinding
import com.peltenor.onlineelectricitybillmanager.databinding.DialogSelectCalendarBinding
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.history.HistoryFragment
import com.welsalia.common.module.base.FragmentHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.time.YearMonth

/**
 * Meters are created through the enter-readings dialog, or seeded with reading(), and every saved
 * change is then read back with getMeterCards.
 */
class MeterTest : HomeBase() {

    /** The meter detail's history entry leaves its meter in HistoryFragment's companion. */
    @After
    fun clearHistoryMeter() {
        HistoryFragment.selectedMeterId = HistoryFragment.NO_METER_ID.toLong()
    }

    @Test
    fun addAMeterThroughTheEnterReadingsDialog() {
        startHome()
        // Saving with every field empty is refused with the incomplete-information toast.
        click(b.fabEdit)
        val d = dialog<DialogEnterReadingsBinding>()
        click(d.llSave)
        assertEquals("请输入完整信息", toast())
        click(d.selectRealEstate)
        // Choosing the second property, "父母家", is saved as propertyType 1. Water is saved as
        // meterType 1.
        pick(listOf("自住房", "父母家"), "父母家")
        click(d.selectTableType)
        pick(listOf("电表", "水表"), "水表")
        click(d.selectTime)
        val cal = dialog<DialogSelectCalendarBinding>().calendarView
        // The tap lands in the middle of the calendar, and only the fact that the chosen day falls
        // in the current month is asserted.
        tap(cal, cal.width / 2f, cal.height * 3.5f / 7)
        val date = d.tvTime.text.toString()
        assertTrue(date, date.matches(Regex(YearMonth.now().toString() + "-\\d\\d")))
        // everything but the reading: still refused
        ShadowToast.reset()
        click(d.llSave)
        assertEquals("请输入完整信息", toast())
        // The refused save keeps the dialog open and stores no meter.
        assertTrue(showing(d))
        assertEquals(0, call { getMeterCards(group) }.size)

        d.edtReading.setText("12.5")
        click(d.llSave)
        waitFor("saved") { toast() == "保存成功" }
        assertFalse(showing(d))
        val card = call { getMeterCards(group) }.single()
        assertEquals(listOf(1, 1, 12.5, date), listOf(card.propertyType, card.meterType, card.latestReading, card.formattedRecordDate))
        // The Home card shows the meter type, the property name joined with the meter type, the
        // reading with its unit 吨, and the chosen date.
        waitFor("card") { texts(b.recyclerViewMeterCards) == listOf("水表", "父母家水表", "12.5 吨", date, "算费用") }
    }

    @Test
    fun meterDetailUpdateReadingAndHistory() {
        startHome { reading(0, 100.0, "2024-03-01"); reading(0, 150.0, "2024-03-10") }
        // Page 3 of the main pager is the Family tab, whose meter cards open the detail dialog
        // here.
        act.findViewById<ViewPager2>(R.id.vpMain).currentItem = 3
        val cards = fragment<FamilyFragment>().binding.recyclerViewMeterCards
        // Each call waits for the first card to be bound, clicks it, and returns the detail dialog
        // then on top.
        fun openDetail(): DialogHydropowerInfoBinding {
            waitFor("family card") { cards.findViewHolderForAdapterPosition(0) != null }
            cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            return dialog()
        }
        val d = openDetail()
        assertEquals(listOf("自住房电表", "自住房·电表", "150 度", "上次更新：2024-03-10"),
            listOf(d.tvDisplayName, d.tvPropertyType, d.tvLastestReading, d.tvLastestRecordDate).map { it.text.toString() })
        // Only texts ending in 度 are kept, so the history rows reduce to their readings, newest
        // first.
        assertEquals(listOf("150 度", "100 度"), records(d.recyclerViewHistoryReading).filter { it.endsWith("度") })

        click(d.llReading)
        val e = dialog<DialogEnterReadingsBinding>()
        // Opening the reading editor dismisses the detail dialog.
        assertFalse(showing(d))
        // The editor is prefilled with the latest record: property, meter type, reading, and date.
        assertEquals(listOf("自住房", "电表", "150", "2024-03-10"), listOf(e.tvRealEstate, e.tvTableType, e.edtReading, e.tvTime).map { it.text.toString() })
        e.edtReading.setText("175.5")
        click(e.llSave)
        waitFor("updated") { call { getMeterCards(group) }.single().latestReading == 175.5 }

        click(openDetail().llHistory)
        val (screen, intent) = nextScreen()
        assertEquals(HistoryFragment::class.java.name, screen)
        // The started intent is replayed in a real FragmentHostActivity so the history screen can
        // be rendered and read.
        val history = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        waitFor("history") { texts(history.window.decorView).contains("175.5 度") }
        val shown = texts(history.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("自住房电表", "175.5 度", "150 度", "100 度")))
    }

    @Test
    fun homeCardOpensItsDetailAndSavesAnUpdate() {
        startHome { reading(0, 100.0, "2024-03-01") }
        val cards = b.recyclerViewMeterCards
        waitFor("card") { cards.childCount == 1 }
        // Clicking a Home card opens the same detail dialog that the Family tab opens.
        click(cards.getChildAt(0))
        val d = dialog<DialogHydropowerInfoBinding>()
        assertEquals("100 度", d.tvLastestReading.text.toString())
        click(d.llReading)
        val e = dialog<DialogEnterReadingsBinding>()
        e.edtReading.setText("120")
        click(e.llSave)
        waitFor("card updated") { texts(cards).contains("120 度") }
        // The edit is saved to the server and is not only shown on the card.
        assertEquals(120.0, call { getMeterCards(group) }.single().latestReading)
    }

    /**
     * The texts of all visible rows are flattened in row order.
     */
    private fun records(rv: RecyclerView) = (0 until rv.childCount).flatMap { texts(rv.getChildAt(it)) }
}
