// Base of the app's tests: a fresh stub server per test with the app's address setting pointed at it, sign-in
// through the app's own API client, and waiting on the main looper while the app's requests come back.
package com.peltenor.onlineelectricitybillmanager

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import api.ApiConfig
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.util.PhoneLoginLauncher
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start()
        ApiConfig.baseUrl = server.baseUrl
        ApiConfig.token = null
        PhoneLoginLauncher.loggingIn = false
    }

    /** The launcher's 1.5 s guard is reset by a timer that a new test's looper never reaches. */
    @After
    fun stopServer() {
        server.stop()
        PhoneLoginLauncher.loggingIn = false
    }

    /** Runs the main looper until cond holds (the app's requests run on other threads), failing after timeoutMs. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 8000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            if (System.currentTimeMillis() > end) break
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what", cond())
    }

    /** Signs the phone in on the stub server through the app's API (the token is kept by the client) and tells the app. */
    fun signIn(phone: String = "13800000001"): User {
        val api = ApiConfig.create(AhzyApi::class.java)
        val user = runBlocking {
            val uuid = api.sendCode(phone)
            api.phoneLogin(phone, server.codeOf(uuid)!!, uuid)
        }
        MyApplication.getInstance().onLoginSuccess(user)
        return user
    }

    /** The list in the popup window shown last. */
    fun popupList(): ListView {
        fun listIn(v: View): ListView? = v as? ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        return listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
    }

    /** The visible texts under root, in layout order. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }
}
