// Unit prices: the utility bill dialog from Home's meter menu reads and sets both prices; its empty-field
// check, and how a stored price is written back into the fields.
package com.peltenor.onlineelectricitybillmanager.home

import com.peltenor.onlineelectricitybillmanager.databinding.DialogUtilityBillBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class PriceTest : HomeBase() {

    private fun open(): DialogUtilityBillBinding {
        click(b.ivMeterMore)
        return dialog()
    }

    private fun fields(d: DialogUtilityBillBinding) = listOf(d.edtElectricityBill, d.edtWaterBill).map { it.text.toString() }

    @Test
    fun readAndSetPrices() {
        startHome()
        val d = open()
        assertEquals(listOf("", ""), fields(d))
        d.edtElectricityBill.setText("0.6")
        click(d.llSure)
        assertEquals("请输入完整信息", toast())
        assertTrue(showing(d))
        assertEquals(null, call { getMeterPrice(group) }.electricityUnitPrice)

        d.edtWaterBill.setText(" 3.5 ")
        click(d.llSure)
        waitFor("saved") { toast() == "单价设置成功" }
        assertFalse(showing(d))
        val saved = call { getMeterPrice(group) }
        assertEquals(listOf(0.6, 3.5), listOf(saved.electricityUnitPrice, saved.waterUnitPrice))
        val again = open()
        assertEquals(listOf("0.6", "3.5"), fields(again))
        click(again.imageClose)
        // no needless zeros, no exponent
        prices(2.0, 0.0001)
        assertEquals(listOf("2", "0.0001"), fields(open()))
    }
}
