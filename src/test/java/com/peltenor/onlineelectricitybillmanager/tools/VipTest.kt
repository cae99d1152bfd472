// VIP offer: VipReducedDialog shows the first good VipViewModel offers; buying is answered unpaid, closing declines.
package com.peltenor.onlineelectricitybillmanager.tools

import androidx.lifecycle.ViewModelProvider
import com.peltenor.onlineelectricitybillmanager.AppTest
import com.peltenor.onlineelectricitybillmanager.module.dialog.VipReducedDialog
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import com.peltenor.onlineelectricitybillmanager.module.vip.VipViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class VipTest : AppTest() {
    @Test
    fun offerShowsGoodAndPurchaseStaysUnpaid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Scoped to this activity, so another lookup for the same activity returns this same
        // instance.
        val vm = ViewModelProvider(activity)[VipViewModel::class.java]
        assertEquals(listOf("月度会员", "年度会员"), vm.goods.value!!.map { it.name })
        val good = vm.goods.value!!.first()
        val clicks = mutableListOf<Boolean>()
        val paid = mutableListOf<Boolean>()
        // The callback gets true for the buy button and false for closing; only a buy starts a
        // purchase through vm.
        val dialog = VipReducedDialog(activity, good, vm) { buy ->
            clicks += buy
            if (buy) vm.buy(good) { paid += it }
        }
        dialog.show()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("关闭", "限时优惠", "月度会员", "¥9.90", "原价 ¥19.90", "立即开通"), texts(dialog.window!!.decorView))

        dialog.j().tvBuy.performClick()
        // Polls until the purchase callback reports, because the answer is not bound to arrive
        // within the click.
        waitFor("billing answer") { paid.isNotEmpty() }
        assertEquals(listOf(false), paid)
        assertEquals(false, vm.isVip.value)
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        // An unpaid answer leaves the dialog open and isVip false.
        assertTrue(dialog.isShowing)

        dialog.j().imageClose.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        // The buy tap is recorded first, then the close.
        assertEquals(listOf(true, false), clicks)
    }
}
