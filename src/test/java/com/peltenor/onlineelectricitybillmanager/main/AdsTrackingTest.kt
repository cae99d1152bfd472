// Reward, native and interstitial ads on the ad stand-in, listed and filtered in the ad log with the click
// tracked; the device ids of SmIdManager; the app-gallery tracker once the splash screen's test config sets the
// Huawei channel (the splash screen's test channel config), and no track id where the provider holds no record.
package com.peltenor.onlineelectricitybillmanager.main

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.huawei.appmarket.CommonDataProvider
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.module.home.HomeFragment
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import com.peltenor.onlineelectricitybillmanager.module.splash.SplashActivity
import com.peltenor.onlineelectricitybillmanager.util.AdHelper
import com.welsalia.common.ChannelHelper
import com.welsalia.common.common.AppGalleryTracker
import com.welsalia.common.common.SmIdManager
import com.welsalia.common.module.mine.debugtools.adlog.AdLogActivity
import com.welsalia.common.util.log.AdLogStore
import com.welsalia.common.widget.CommonTabLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class AdsTrackingTest : MainAreaTest() {

    @Test
    fun adsShowAndAdLogFiltersThemWithClickTracked() {
        // AdLogStore is shared across tests, so clearing it first leaves only this test's ads to
        // make up the four rows counted below.
        AdLogStore.clear()
        signIn()
        val main = main().get()
        // Polls in 100 ms slices of main-looper time until HomeFragment is attached; the ad
        // helpers take that fragment as their host.
        waitFor("home page") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); main.supportFragmentManager.fragments.any { it is HomeFragment } }
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        var rewarded = false
        // The flag is checked right after the call with no waiting, so the reward callback must
        // run before showRewardAd returns.
        AdHelper.showRewardAd(home) { rewarded = true }
        assertTrue(rewarded)
        // The box starts GONE, so the VISIBLE check below shows that the native ad both filled it
        // and revealed it.
        val box = FrameLayout(main).apply { visibility = View.GONE }
        AdHelper.showNativeAd(home, box)
        assertEquals(View.VISIBLE, box.visibility)
        assertEquals("AD · ad_all", (box.getChildAt(0) as TextView).text.toString())
        // Switching to the second tab shows an interstitial (see TabsTest), which becomes the
        // newest row of the ad log.
        main.findViewById<CommonTabLayout>(R.id.ctlTab).getChildAt(1).performClick()

        val log = Robolectric.buildActivity(AdLogActivity::class.java).setup().get()
        // A lambda, so each waitFor poll reads the adapter's current list afresh rather than a
        // snapshot.
        val rows = { log.getListAdapter().currentList.map { it.toString() } }
        waitFor("ad log") { rows().size == 4 }
        // The log lists newest first: the tab switch's interstitial, then the native ad, the
        // reward ad, and an interstitial shown before all of them. substring(1, indexOf(']'))
        // keeps the first bracketed tag, e.g. "[激励视频][成功] ad_all MainActivity" gives "激励视频".
        assertEquals(listOf("插屏", "信息流", "激励视频", "插屏"), rows().map { it.substring(1, it.indexOf(']')) })
        log.window.decorView.find("筛选").performClick()
        // The click tracking: tapping 筛选 must log "$AppClick 筛选" under the SensorsData tag.
        assertTrue(ShadowLog.getLogsForTag("SensorsData").any { it.msg == "\$AppClick 筛选" })
        val popup = popup().contentView
        (popup.find("激励视频") as CheckBox).isChecked = true
        popup.find("确定").performClick()
        // With only 激励视频 checked, the single reward-ad row remains.
        waitFor("filtered") { rows().size == 1 }
        assertEquals("[激励视频][成功] ad_all MainActivity", rows()[0])
    }

    @Test
    fun deviceIdsAndAppGalleryTrackerOnTestChannel() {
        val app = MyApplication.getInstance()
        var smId: String? = null
        var label: String? = null
        // querySmId suspends, so both ids are read in a coroutine on MainScope, and the waitFor
        // below polls until the label is set.
        MainScope().launch { smId = SmIdManager.querySmId("t1"); label = SmIdManager.getDeviceLabel() }
        waitFor("device ids") { label != null }
        // The id must be exactly 64 lowercase hex characters, and SmIdManager.smId must hold that
        // same value afterwards.
        assertTrue(smId!!.matches(Regex("[0-9a-f]{64}")))
        assertEquals(smId, SmIdManager.smId)
        assertTrue(label!!.endsWith("|35"))

        // The provider is registered under the commondata authority, yet the channel is not set,
        // so the tracker still returns null.
        Robolectric.setupContentProvider(CommonDataProvider::class.java, "com.huawei.appmarket.commondata")
        assertNull(AppGalleryTracker.getAppGalleryTrackId(app))
        // Setting APP_ENV to "test" in the app's meta-data makes SplashActivity open the channel
        // dialog used below.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("APP_ENV", "test")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.edit("渠道").setText("huawei")
        // Confirming the typed channel closes the dialog, finishes the splash screen and starts
        // SplashActivity again; the channel then reads back as "huawei".
        dialog.window!!.decorView.find("确定").performClick()
        assertFalse(dialog.isShowing)
        assertTrue(splash.isFinishing)
        assertEquals(SplashActivity::class.java.name, next(splash).component!!.className)
        assertEquals("huawei", ChannelHelper.getChannel(app))
        // the stand-in's record carries no campaign id
        assertEquals("", AppGalleryTracker.getAppGalleryTrackId(app))
        // a provider with no attribution record for this install: no track id
        Robolectric.setupContentProvider(NoRecordProvider::class.java, "com.huawei.appmarket.commondata")
        assertNull(AppGalleryTracker.getAppGalleryTrackId(app))
    }
}

/** An attribution provider that knows the record's columns but holds no record for this install. */
class NoRecordProvider : ContentProvider() {
    /**
     * Returning true lets Robolectric accept the provider.
     */
    override fun onCreate() = true
    /**
     * Every query returns a cursor that has the record's columns but no rows, which is the
     * no-record case.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        MatrixCursor(arrayOf("packageName", "enterTime", "installTime", "downloadTime", "trackId"))
    /**
     * No type and no writes: the tracker only queries.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
