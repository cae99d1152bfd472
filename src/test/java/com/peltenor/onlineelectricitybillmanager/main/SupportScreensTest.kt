// The support screens the shared click listeners serve and the entries that reach them: settings' feedback
// (engineering mode, then its floating entry to the logs) and contact-us rows, the HTTP log filter and going back from
// a list screen, a main-thread stall in the jank log (JankLogTest) and clearing it, the crash handler's page and
// copying on it and on contact-us, closing a web page, the launcher splash and its uninstall shortcut. (The ad log
// filter and the splash test config are in AdsTrackingTest.)
package com.peltenor.onlineelectricitybillmanager.main

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import com.peltenor.onlineelectricitybillmanager.module.setting.SettingFragment
import com.peltenor.onlineelectricitybillmanager.module.splash.SplashActivity
import com.welsalia.common.module.base.FragmentHostActivity
import com.welsalia.common.module.mine.contactus.ContactUsFragment
import com.welsalia.common.module.mine.crash.AhzyCrashActivity
import com.welsalia.common.module.mine.debugtools.httplog.HttpLogActivity
import com.welsalia.common.module.mine.debugtools.janklog.JankLogActivity
import com.welsalia.common.module.mine.shortcut.AhzyShortcutUninstallActivity
import com.welsalia.common.module.web.WebLauncher
import com.welsalia.common.util.DebugToolsManager
import com.welsalia.common.util.log.HttpLogStore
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

    /**
     * Reads the application on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Engineering mode lives in DebugToolsManager (an object): switched on by the feedback test, off again after. */
    @After
    fun engineeringModeOff() {
        // Clears both the flag and its date, so the next test starts with engineering mode off.
        DebugToolsManager.debugModeEnabled.value = false
        DebugToolsManager.debugModeDate = null
    }

    /**
     * The text of the clipboard's first item; the !! throws if nothing was copied.
     */
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun settingsFeedbackTapsShowTheEngineeringEntryToTheLogsAndContactUsOpens() {
        DebugToolsManager.debugModeEnabled.value = false
        val settings = page(SettingFragment::class.java)
        val rows = settings.window.decorView
        // With the mode off, settings shows no 工程模式 row.
        assertFalse(texts(rows).contains("工程模式"))
        rows.find("联系我们").performClick()
        assertEquals(ContactUsFragment::class.java.name, next(settings).getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        rows.find("意见反馈").performClick()
        val screen = open<FragmentHostActivity>(next(settings)).get()
        val root = screen.window.decorView
        root.edit("反馈内容").setText("阿玛特拉斯")
        root.edit("联系方式").setText("123321")
        val title = root.find("请描述您的问题或建议")
        // Four taps on the title show no toast; the fifth tap turns engineering mode on and shows
        // the toast naming its entry.
        repeat(4) { title.performClick() }
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getTextOfLatestToast())
        title.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已开启工程模式，入口=》我的页面右下角悬浮窗", ShadowToast.getTextOfLatestToast())
        assertTrue(DebugToolsManager.debugModeEnabled.value!!)
        root.find("返回").performClick()
        assertTrue(screen.isFinishing)

        // Back on settings, the 工程模式 row now exists, since find would throw if it were hidden.
        rows.find("工程模式").performClick()
        val logs = popupList()
        assertEquals(listOf("网络日志", "广告日志", "卡顿日志"), (0 until logs.count).map { logs.getItemAtPosition(it) })
        // Position 2 is 卡顿日志, which starts JankLogActivity.
        logs.performItemClick(logs, 2, 0)
        assertEquals(JankLogActivity::class.java.name, next(settings).component!!.className)
    }

    @Test
    fun httpLogFilterKeepsMatchesAndBackLeaves() {
        // the log store is an object that every earlier test's requests filled: only this sign-in's requests count
        HttpLogStore.clear()
        signIn()
        val log = Robolectric.buildActivity(HttpLogActivity::class.java).setup().get()
        val rows = { log.getListAdapter().currentList.map { it.toString() } }
        waitFor("http log") { rows().any { it.contains("/auth/login") } }
        // A sign-in sends both /auth/sendCode and /auth/login, so the filter has something to
        // drop.
        assertTrue(rows().any { it.contains("/auth/sendCode") })
        log.window.decorView.find("筛选").performClick()
        var w = popup()
        // The keyword is used only when 启用筛选 is checked, with 包含关键字 keeping matching rows;
        // confirming closes the popup.
        w.contentView.edit("关键字").setText("sendCode")
        (w.contentView.find("启用筛选") as CheckBox).isChecked = true
        (w.contentView.find("包含关键字") as RadioButton).isChecked = true
        w.contentView.find("确定").performClick()
        assertFalse(w.isShowing)
        // Requires rows to be non-empty, so an empty list cannot pass as "all match".
        waitFor("filtered") { rows().isNotEmpty() && rows().all { it.contains("/auth/sendCode") } }
        // the popup opens again from the filter in force
        log.window.decorView.find("筛选").performClick()
        w = popup()
        assertEquals("sendCode", w.contentView.edit("关键字").text.toString())
        assertTrue((w.contentView.find("启用筛选") as CheckBox).isChecked)
        assertTrue((w.contentView.find("包含关键字") as RadioButton).isChecked)
        w.dismiss()
        // 返回 finishes the list screen.
        log.window.decorView.find("返回").performClick()
        assertTrue(log.isFinishing)
    }

    @Test
    fun anUncaughtCrashOpensItsPageWhichCopiesAndContactUsCopies() {
        // Calls the installed default handler directly, which starts the crash page with NEW_TASK
        // from the application.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), NullPointerException("at Home"))
        val page = shadowOf(app).nextStartedActivity
        assertEquals(AhzyCrashActivity::class.java.name, page.component!!.className)
        assertTrue(page.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val crash = open<AhzyCrashActivity>(page).get()
        crash.window.decorView.find("复制").performClick()
        // The copy is the exception's text followed by its stack frames, each starting with a
        // newline, a tab and "at ".
        assertTrue(clip(), clip().startsWith("java.lang.NullPointerException: at Home\n\tat "))
        ShadowLooper.idleMainLooper()
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        // The contact code arrives as a router extra; 联系客服 shows it in a dialog whose tvCopy
        // copies it.
        val contact = page(ContactUsFragment::class.java, "contact_code" to "wx-ebill-01")
        contact.window.decorView.find("联系客服").performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().window!!.decorView.find("wx-ebill-01")
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.tvCopy).performClick()
        assertEquals("wx-ebill-01", clip())
    }

    @Test
    fun launcherSplashGoesToMainAndItsShortcutToUninstall() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open<SplashActivity>(launch).get()
        // Without the test APP_ENV, the launcher splash goes straight to MainActivity and
        // finishes.
        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
        assertTrue(splash.isFinishing)
        val info = app.packageManager.getActivityInfo(launch.component!!, PackageManager.GET_META_DATA)
        // The launcher activity's shortcuts meta-data points to the XML resource parsed below.
        val xml: XmlResourceParser = app.resources.getXml(info.metaData.getInt("android.app.shortcuts"))
        val ns = "http://schemas.android.com/apk/res/android"
        var label = ""
        var target = ""
        // Walks every start tag; only the last shortcut label and the last intent target are kept.
        while (xml.next() != XmlResourceParser.END_DOCUMENT) {
            if (xml.eventType != XmlResourceParser.START_TAG) continue
            // The default of 0 is returned when the attribute is absent.
            if (xml.name == "shortcut") label = app.getString(xml.getAttributeResourceValue(ns, "shortcutShortLabel", 0))
            if (xml.name == "intent") target = xml.getAttributeValue(ns, "targetPackage") + "/" + xml.getAttributeValue(ns, "targetClass")
        }
        // The shortcut must read "卸载" and target AhzyShortcutUninstallActivity in this package.
        assertEquals("卸载", label)
        assertEquals(app.packageName + "/" + AhzyShortcutUninstallActivity::class.java.name, target)
    }

    @Test
    fun webPageCloseAndUninstallShortcut() {
        // A plain activity serves as the caller, so next() reads what WebLauncher started.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebLauncher.launch(from, server.baseUrl, "用户协议")
        val web = open<FragmentHostActivity>(next(from)).get()
        val root = web.window.decorView
        root.find("用户协议")
        // 返回 closes the web page with RESULT_CANCELED.
        root.find("返回").performClick()
        assertTrue(web.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).resultCode)

        val shortcut = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // 去卸载 starts ACTION_DELETE for "package:" plus this app's package name.
        dialog.window!!.decorView.find("去卸载").performClick()
        val uninstall = next(shortcut)
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:" + shortcut.packageName, uninstall.dataString)
        // 取消 dismisses the dialog and finishes the shortcut screen.
        dialog.window!!.decorView.find("取消").performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertTrue(shortcut.isFinishing)
    }
}
