// Job 17: the support screens the shared click listeners serve: engineering mode from feedback, the HTTP log filter
// and going back from a list screen, clearing the jank log, copying on the crash and contact-us pages, closing a web
// page, the uninstall shortcut. (The ad log filter and the splash test config are in AdsTrackingTest.)
package com.peltenor.onlineelectricitybillmanager.main

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import com.peltenor.onlineelectricitybillmanager.R
import com.welsalia.common.module.base.FragmentHostActivity
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.crash.AhzyCrashActivity
import com.welsalia.common.module.mine.debugtools.httplog.HttpLogActivity
import com.welsalia.common.module.mine.debugtools.janklog.JankLogActivity
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.shortcut.AhzyShortcutUninstallActivity
import com.welsalia.common.module.web.WebLauncher
import com.welsalia.common.util.DebugToolsManager
import com.welsalia.common.util.log.HttpLogStore
import com.welsalia.common.util.log.JankLogStore
import navigation.ActivityRouter
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class SupportScreensTest : MainAreaTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A fragment page opened the way ActivityRouter opens it. */
    private fun page(cls: Class<*>, vararg args: Pair<String, String>): FragmentHostActivity {
        val router = ActivityRouter(app)
        args.forEach { router.putExtra(it.first, it.second) }
        router.start(cls)
        return open<FragmentHostActivity>(shadowOf(app).nextStartedActivity).get()
    }

    /** Engineering mode lives in DebugToolsManager (an object): switched on by the feedback test, off again after. */
    @After
    fun engineeringModeOff() {
        DebugToolsManager.debugModeEnabled.value = false
        DebugToolsManager.debugModeDate = null
    }

    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun feedbackTapsSwitchOnEngineeringModeAndBackCloses() {
        DebugToolsManager.debugModeEnabled.value = false
        val screen = page(FeedbackFragment::class.java)
        val root = screen.window.decorView
        root.edit("反馈内容").setText("阿玛特拉斯")
        root.edit("联系方式").setText("123321")
        val title = root.find("请描述您的问题或建议")
        repeat(4) { title.performClick() }
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getTextOfLatestToast())
        title.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已开启工程模式，入口=》我的页面右下角悬浮窗", ShadowToast.getTextOfLatestToast())
        assertTrue(DebugToolsManager.debugModeEnabled.value!!)
        root.find("返回").performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun httpLogFilterKeepsMatchesAndBackLeaves() {
        // the log store is an object that every earlier test's requests filled: only this sign-in's requests count
        HttpLogStore.clear()
        signIn()
        val log = Robolectric.buildActivity(HttpLogActivity::class.java).setup().get()
        val rows = { log.getListAdapter().currentList.map { it.toString() } }
        waitFor("http log") { rows().any { it.contains("/auth/login") } }
        assertTrue(rows().any { it.contains("/auth/sendCode") })
        log.window.decorView.find("筛选").performClick()
        var w = popup()
        w.contentView.edit("关键字").setText("sendCode")
        (w.contentView.find("启用筛选") as CheckBox).isChecked = true
        (w.contentView.find("包含关键字") as RadioButton).isChecked = true
        w.contentView.find("确定").performClick()
        assertFalse(w.isShowing)
        waitFor("filtered") { rows().isNotEmpty() && rows().all { it.contains("/auth/sendCode") } }
        // the popup opens again from the filter in force
        log.window.decorView.find("筛选").performClick()
        w = popup()
        assertEquals("sendCode", w.contentView.edit("关键字").text.toString())
        assertTrue((w.contentView.find("启用筛选") as CheckBox).isChecked)
        assertTrue((w.contentView.find("包含关键字") as RadioButton).isChecked)
        w.dismiss()
        log.window.decorView.find("返回").performClick()
        assertTrue(log.isFinishing)
    }

    @Test
    fun jankLogClears() {
        JankLogStore.clear()
        JankLogStore.add("MainActivity 120ms")
        val screen = Robolectric.buildActivity(JankLogActivity::class.java).setup().get()
        assertEquals(listOf("MainActivity 120ms"), screen.getViewModel().jankLogList.value)
        screen.window.decorView.find("清空").performClick()
        assertEquals(emptyList<String>(), screen.getViewModel().jankLogList.value)
        assertEquals(emptyList<String>(), JankLogStore.all())
    }

    @Test
    fun crashAndContactUsPagesCopy() {
        val crash = Robolectric.buildActivity(AhzyCrashActivity::class.java, Intent().putExtra("intent_crash_info", "NullPointerException at Home")).setup().get()
        crash.window.decorView.find("复制").performClick()
        assertEquals("NullPointerException at Home", clip())
        ShadowLooper.idleMainLooper()
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        val contact = page(ContactUsFragment::class.java, "contact_code" to "wx-ebill-01")
        contact.window.decorView.find("联系客服").performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().window!!.decorView.find("wx-ebill-01")
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.tvCopy).performClick()
        assertEquals("wx-ebill-01", clip())
    }

    @Test
    fun webPageCloseAndUninstallShortcut() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebLauncher.launch(from, server.baseUrl, "用户协议")
        val web = open<FragmentHostActivity>(next(from)).get()
        val root = web.window.decorView
        root.find("用户协议")
        root.find("返回").performClick()
        assertTrue(web.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).resultCode)

        val shortcut = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.find("去卸载").performClick()
        val uninstall = next(shortcut)
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:" + shortcut.packageName, uninstall.dataString)
        dialog.window!!.decorView.find("取消").performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertTrue(shortcut.isFinishing)
    }
}
