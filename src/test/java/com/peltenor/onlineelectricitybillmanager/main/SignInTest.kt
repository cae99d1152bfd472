// The main screen's login gate, phone sign-in with the code countdown, one-key fallback, LoginActivity, the
// user load and the tabs after sign-in, the logout restart, replacing the phone from settings; and the phone login's
// checks.
package com.peltenor.onlineelectricitybillmanager.main

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.module.login.LoginActivity
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import com.peltenor.onlineelectricitybillmanager.module.setting.SettingFragment
import com.welsalia.common.module.base.FragmentHostActivity
import com.welsalia.common.widget.CommonTabLayout
import com.welsalia.phonelogin.PhoneLoginActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class SignInTest : MainAreaTest() {

    /**
     * Builds the phone login screen from an intent, so a test can pass exactly the extras the app
     * sent.
     */
    private fun phoneLogin(intent: Intent) = Robolectric.buildActivity(PhoneLoginActivity::class.java, intent).setup().get()

    /**
     * Idles the main looper first so that posted toasts are shown; returns null when no toast was
     * shown.
     */
    private fun toast(): String? = ShadowLooper.idleMainLooper().let { ShadowToast.getTextOfLatestToast() }

    @Test
    fun startSignsInByPhoneCodeThenLoadsUserAndTabs() {
        val main = main()
        // Signed out, the main screen starts PhoneLoginActivity at once, asking for one-key login.
        val loginIntent = next(main.get())
        assertEquals(PhoneLoginActivity::class.java.name, loginIntent.component!!.className)
        assertTrue(loginIntent.getBooleanExtra("intent_need_one_key_login", false))
        // Pauses and stops main, as when login covers it; restart/start/resume below bring it back
        // once the login has finished.
        main.pause().stop()
        val screen = phoneLogin(loginIntent)
        // one-key login finds no carrier service: the phone form takes over
        assertFalse(screen.findViewById<View>(R.id.tv_one_key_login).isShown)
        assertTrue(screen.findViewById<View>(R.id.ll_phone_login).isShown)
        val phone = "13800000002"
        screen.findViewById<EditText>(R.id.et_phone).setText(phone)
        val codeButton = screen.findViewById<Button>(R.id.btn_code)
        codeButton.performClick()
        // The code is sent once the server holds a code for this phone and the button has been
        // disabled by the countdown.
        waitFor("code sent") { server.lastCode(phone) != null && !codeButton.isEnabled }
        // One second in, the label reads "59S后获取"; 59 seconds later (60 in all) it reads "获取验证码"
        // again and the button is enabled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("59S后获取", codeButton.text.toString())
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS)
        assertEquals("获取验证码", codeButton.text.toString())
        assertTrue(codeButton.isEnabled)
        // Types the code that the server recorded for this phone.
        screen.findViewById<EditText>(R.id.et_code).setText(server.lastCode(phone))
        screen.findViewById<View>(R.id.btn_login).performClick()
        waitFor("signed in") { screen.isFinishing }
        main.restart().start().resume()
        waitFor("user loaded") { MyApplication.getAppViewModel().userInfo.value != null }
        assertEquals(phone, MyApplication.getAppViewModel().userInfo.value!!.phone)
        ShadowLooper.idleMainLooper()
        // After the user loads, the tab bar shows these four labels.
        assertEquals(listOf("主页", "分析", "AI", "家庭"), texts(main.get().findViewById<CommonTabLayout>(R.id.ctlTab)))
        // Signed in, resuming main starts no further login screen.
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun loginScreenHandsOverToPhoneLogin() {
        // LoginActivity is opened with one-key login turned off.
        val screen = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("intent_need_one_key_login", false)).setup().get()
        screen.findViewById<View>(R.id.tvLogin).performClick()
        val phone = next(screen)
        assertEquals(PhoneLoginActivity::class.java.name, phone.component!!.className)
        // The default is true, so this fails unless LoginActivity passes the flag through as
        // false.
        assertFalse(phone.getBooleanExtra("intent_need_one_key_login", true))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun logoutInSettingsRestartsMainScreenWithoutLogin() {
        signIn()
        val main = main().get()
        waitFor("user loaded") { MyApplication.getAppViewModel().userInfo.value != null }
        val tabs = main.findViewById<CommonTabLayout>(R.id.ctlTab)
        // Child 3 is the fourth tab, 家庭, which holds the 设置 entry; the one-second idle lets that
        // page lay out before find.
        tabs.getChildAt(3).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.window.decorView.find("设置").performClick()
        val settings = next(main)
        // Settings opens in FragmentHostActivity, named by the fragment-class extra.
        assertEquals(SettingFragment::class.java.name, settings.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val page = open<FragmentHostActivity>(settings).get()
        page.window.decorView.find("退出登录").performClick()
        assertTrue(page.isFinishing)
        ShadowLooper.idleMainLooper()
        val restart = next(main)
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Logout restarts MainActivity with CLEAR_TASK and extra_skip_auto_login set.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(restart.getBooleanExtra("extra_skip_auto_login", false))
        val fresh = open<MainActivity>(restart).get()
        ShadowLooper.idleMainLooper()
        // With that extra, the fresh main screen starts no login screen but still builds its four
        // tabs.
        assertNull(shadowOf(fresh).nextStartedActivity)
        assertEquals(4, fresh.findViewById<CommonTabLayout>(R.id.ctlTab).childCount)
    }

    @Test
    fun settingsRebindThePhoneAndShowTheNewOne() {
        signIn()
        main()
        waitFor("user loaded") { MyApplication.getAppViewModel().userInfo.value != null }
        // Opens settings through ActivityRouter, as the app does.
        val settings = page(SettingFragment::class.java)
        val root = settings.window.decorView
        // The account row shows the signed-in phone after "账号：用户  ".
        assertTrue(texts(root).contains("账号：用户  13800000001"))
        root.find("换绑手机号").performClick()
        val bind = next(settings)
        assertTrue(bind.getBooleanExtra("intent_bind_phone_mode", false))
        // The default is true, so rebinding from settings must send force-bind as false
        // explicitly.
        assertFalse(bind.getBooleanExtra("intent_force_bind_phone", true))
        val screen = phoneLogin(bind)
        screen.findViewById<EditText>(R.id.et_phone).setText("13800000009")
        val send = screen.findViewById<View>(R.id.btn_code)
        send.performClick()
        waitFor("code sent") { server.lastCode("13800000009") != null && !send.isEnabled }
        screen.findViewById<EditText>(R.id.et_code).setText(server.lastCode("13800000009"))
        screen.findViewById<View>(R.id.btn_login).performClick()
        waitFor("bound") { screen.isFinishing }
        ShadowLooper.idleMainLooper()
        // Once the bind screen finishes, the open settings page shows the new phone without being
        // reopened.
        assertTrue(texts(root).toString(), texts(root).contains("账号：用户  13800000009"))
    }

    @Test
    fun phoneLoginRefusesBadPhoneUnsentCodeEmptyAndWrongCode() {
        // One-key login is off, so the phone form is used directly.
        val screen = phoneLogin(Intent().putExtra("intent_need_one_key_login", false))
        val phone = screen.findViewById<EditText>(R.id.et_phone)
        val code = screen.findViewById<EditText>(R.id.et_code)
        val send = screen.findViewById<Button>(R.id.btn_code)
        val login = screen.findViewById<View>(R.id.btn_login)
        phone.setText("12345")
        send.performClick()
        // A five-digit number is refused on the device: no code reaches the server and the button
        // stays enabled.
        assertEquals("请输入正确的手机号", toast())
        assertTrue(send.isEnabled)
        assertNull(server.lastCode("12345"))
        // Resetting means the next check cannot pass on the earlier toast, which has the same
        // text.
        ShadowToast.reset()
        login.performClick()
        assertEquals("请输入正确的手机号", toast())
        phone.setText("13800000003")
        login.performClick()
        // A valid phone is still refused until a code has been sent.
        assertEquals("请先发送验证码", toast())
        send.performClick()
        waitFor("code sent") { server.lastCode("13800000003") != null && !send.isEnabled }
        login.performClick()
        assertEquals("验证码不能为空", toast())
        // Picks a code that differs from the one sent: "111111" when the sent code is "000000",
        // otherwise "000000".
        code.setText(if (server.lastCode("13800000003") == "000000") "111111" else "000000")
        login.performClick()
        // The server refuses the wrong code asynchronously, so this polls for the toast; the
        // screen stays open and login stays enabled.
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        assertTrue(login.isEnabled)
    }
}
