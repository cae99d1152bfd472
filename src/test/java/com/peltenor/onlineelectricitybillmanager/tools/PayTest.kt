// Pay: Home's pay entry shows on the Huawei channel only and opens the pay screen, which shows the native ad below
// its rows and reports WeChat (and Alipay) missing under Robolectric.
package com.peltenor.onlineelectricitybillmanager.tools

import android.view.View
import com.peltenor.onlineelectricitybillmanager.AppTest
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.common.util.log.AdLogRecord
import com.welsalia.common.util.log.AdLogStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PayTest : AppTest() {
    @Test
    fun payEntryOnHuaweiOpensWeChatPay() {
        assertEquals(View.GONE, openHome().second.binding.toolPay.visibility)

        // A Huawei build: the manifest's UMENG_CHANNEL meta-data says huawei.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("UMENG_CHANNEL", "huawei")
        val (main, home) = openHome(signIn = false)
        assertEquals(View.VISIBLE, home.binding.toolPay.visibility)
        AdLogStore.clear()
        home.binding.toolPay.performClick()
        val pay = follow(main)
        assertEquals(listOf("返回", "生活缴费", "选择缴费方式，跳转到对应应用完成水电燃气缴费", "微信生活缴费", "支付宝生活缴费", "AD · ad_all"),
            texts(pay.findViewById(android.R.id.content)))
        val ad = pay.findViewById<View>(R.id.adContainer)
        assertEquals(View.VISIBLE, ad.visibility)
        assertEquals(listOf("AD · ad_all"), texts(ad))
        assertEquals(listOf(AdLogRecord("信息流", "成功", "ad_all ${pay.javaClass.simpleName}")), AdLogStore.all())

        (pay.window.decorView.withText("微信生活缴费").parent as View).performClick()
        assertEquals("未安装微信，无法跳转", ShadowToast.getTextOfLatestToast())
        (pay.window.decorView.withText("支付宝生活缴费").parent as View).performClick()
        assertEquals("未安支付宝或安装版本过低，请先安装支付宝客户端", ShadowToast.getTextOfLatestToast())
    }
}
