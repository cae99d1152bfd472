// Shared steps of the Home-area tests: seeding through the app's API client with "this month" fixed, MainActivity
// started on its Home tab, and the shown bound dialogs, popup lists and started screens.
package com.peltenor.onlineelectricitybillmanager.home

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import api.ApiConfig
import api.ApiService
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.AppTest
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterDeviceAddDto
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterPriceUpdateDto
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentHomeBinding
import com.peltenor.onlineelectricitybillmanager.module.home.HomeFragment
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import com.welsalia.common.module.base.FragmentHostActivity
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

abstract class HomeBase : AppTest() {
    lateinit var main: ActivityController<MainActivity>
    val act: MainActivity get() = main.get()
    lateinit var home: HomeFragment
    val b: FragmentHomeBinding get() = home.binding
    var group = 0L

    fun <T> call(block: suspend ApiService.() -> T): T = runBlocking { ApiConfig.create(ApiService::class.java).block() }

    /** Signs a phone in on the server only (the client keeps its token). */
    fun login(phone: String) {
        runBlocking {
            val api = ApiConfig.create(AhzyApi::class.java)
            val uuid = api.sendCode(phone)
            api.phoneLogin(phone, server.codeOf(uuid)!!, uuid)
        }
    }

    fun reading(meterType: Int, value: Double, date: String, propertyType: Int = 0, gid: Long = group) =
        call { addMeterDevice(WdMeterDeviceAddDto(gid, propertyType, meterType, value, date)) }

    fun prices(elec: Double?, water: Double?, gid: Long = group) = call { updateMeterPrice(WdMeterPriceUpdateDto(gid, elec, water)) }

    /** Signs in (the app inits the family group), seeds the group, then starts MainActivity and waits for Home's fees and trend. */
    fun startHome(phone: String = PHONE, seed: () -> Unit = {}): HomeFragment {
        server.today = { TODAY }
        signIn(phone)
        waitFor("family group init") { MyApplication.getAppViewModel().getFamilyGroupId() != 0L }
        group = MyApplication.getAppViewModel().getFamilyGroupId()
        seed()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("home") { act.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        home = fragment()
        waitFor("home data") { home.viewModel.homeTrend.value != null && home.viewModel.elecAmount.value != null }
        return home
    }

    inline fun <reified F : Fragment> fragment(): F = act.supportFragmentManager.fragments.filterIsInstance<F>().first()

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Clicks a view as a user does (the bound clicks ignore a second tap within 500 ms, so time moves on). */
    fun click(v: View) {
        v.performClick()
        idle(600)
    }

    fun tap(v: View, x: Float, y: Float) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The binding of the bound dialog (HostFragment) now showing on top. */
    inline fun <reified B : ViewDataBinding> dialog(): B {
        var found: B? = null
        waitFor(B::class.java.simpleName) {
            found = act.supportFragmentManager.fragments.filterIsInstance<HostFragment<*>>()
                .filter { it.dialog?.isShowing == true && it.view != null }
                .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it.requireView()) as? B }.lastOrNull()
            found != null
        }
        return found!!
    }

    fun showing(binding: ViewDataBinding) = act.supportFragmentManager.fragments.filterIsInstance<HostFragment<*>>()
        .any { it.view === binding.root && it.dialog?.isShowing == true }

    /** Checks the items of the popup list now shown and taps the one with the given text. */
    fun pick(items: List<String>, text: String) {
        val list = popupList()
        assertEquals(items, (0 until list.count).map { list.getItemAtPosition(it) })
        list.performItemClick(list, items.indexOf(text), 0)
        idle()
    }

    /** The next screen the activity started, as (fragment class shown by the host activity or activity class, intent). */
    fun nextScreen(): Pair<String, Intent> {
        val i = shadowOf(act).nextStartedActivity!!
        return (i.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT) ?: i.component!!.className) to i
    }

    companion object {
        const val PHONE = "13800000001"
        val TODAY: LocalDate = LocalDate.of(2024, 3, 15)
    }
}
