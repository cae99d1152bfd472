// What the family tests share: the main screen and its tabs, screens the router opens, the bound dialogs and the
// popup list the app shows, clicks past the 500 ms click gate, and other accounts acting through their own client.
package com.peltenor.onlineelectricitybillmanager.family

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import api.ApiService
import bindingdialog.HostFragment
import com.peltenor.onlineelectricitybillmanager.AppTest
import com.peltenor.onlineelectricitybillmanager.databinding.ActivityMainBinding
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import com.welsalia.common.module.base.FragmentHostActivity
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

abstract class FamilyTestBase : AppTest() {
    lateinit var main: MainActivity

    fun openMain(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("tabs") { (main.binding as ActivityMainBinding).ctlTab.childCount == 4 }
        return main
    }

    /** Taps tab index of the main screen and returns its fragment once its view is up. */
    inline fun <reified F : Fragment> tab(index: Int): F {
        (main.binding as ActivityMainBinding).ctlTab.getChildAt(index).performClick()
        waitFor("tab $index") { main.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is F } as F
    }

    /** Opens the screen from follows (the router's FragmentHostActivity) and returns its fragment. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> hosted(from: Activity): F {
        val intent = shadowOf(from).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        return host.supportFragmentManager.fragments.single() as F
    }

    /** Taps the view showing text (or described by it), or its nearest clickable parent. */
    fun click(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        var v = found.firstOrNull { it.isShown } ?: throw AssertionError("no '$text' in ${texts(root)}")
        while (!v.hasOnClickListeners()) v = v.parent as View
        tap(v)
    }

    fun tap(v: View) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        v.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The row of list showing text. */
    fun row(list: RecyclerView, text: String): View {
        waitFor("row $text") { rowOrNull(list, text) != null }
        return rowOrNull(list, text)!!
    }

    private fun rowOrNull(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> texts(r).any { text in it } }

    /** The view of the shown bound dialog with layout. */
    fun dialog(act: FragmentActivity, layout: Int): View {
        fun shown() = act.supportFragmentManager.fragments.filterIsInstance<HostFragment<*>>()
            .lastOrNull { it.layoutId == layout && it.dialog?.isShowing == true }?.view
        waitFor("dialog") { shown() != null }
        return shown()!!
    }

    fun dialogShown(act: FragmentActivity, layout: Int) = act.supportFragmentManager.fragments
        .filterIsInstance<HostFragment<*>>().any { it.layoutId == layout && it.dialog?.isShowing == true }

    /** Picks text in the popup list shown last. */
    fun pick(text: String) {
        val list = popupList()
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        list.performItemClick(list.adapter.getView(at, null, list), at, at.toLong())
        ShadowLooper.idleMainLooper()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitToast(text: String) = waitFor("toast $text (last: ${toast()})") { toast()?.contains(text) == true }

    /** The signed-in app user's calls, through the app's client. */
    fun <T> call(block: suspend ApiService.() -> T): T = runBlocking { ApiConfig.create(ApiService::class.java).block() }

    /** Another account, signed in on the stub server with its own client; the app's token stays. */
    fun account(phone: String): ApiService {
        fun client(token: String?) = Retrofit.Builder().baseUrl(server.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { c ->
                c.proceed(c.request().newBuilder().apply { token?.let { header("token", it) } }.build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(ApiConfig.moshi)).build()
        val ahzy = client(null).create(AhzyApi::class.java)
        val token = runBlocking { ahzy.sendCode(phone).let { ahzy.phoneLogin(phone, server.codeOf(it)!!, it).token } }
        return client(token).create(ApiService::class.java)
    }

    fun <T> ApiService.does(block: suspend ApiService.() -> T): T = runBlocking { block() }
}
