// The four tabs switched by TabClickListener with an interstitial ad on each switch; signed out, a tab tap and
// Home's AI entry (the sign-in gate) ask for login instead.
package com.peltenor.onlineelectricitybillmanager.main

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.module.ai.AiChatFragment
import com.welsalia.common.module.base.FragmentHostActivity
import com.welsalia.common.widget.CommonTabLayout
import com.welsalia.phonelogin.PhoneLoginActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class TabsTest : MainAreaTest() {

    /**
     * Counts are cumulative over the whole log, so the checks below compare against a baseline.
     */
    private fun interstitials() = ShadowLog.getLogsForTag("AdShowHelper").count { it.msg.startsWith("interstitial") }

    @Test
    fun tabTapSwitchesPageAndShowsInterstitial() {
        signIn()
        val main = main().get()
        val tabs = main.findViewById<CommonTabLayout>(R.id.ctlTab)
        waitFor("tabs") { tabs.childCount == 4 }
        val pager = main.findViewById<ViewPager2>(R.id.vpMain)
        assertEquals(0, pager.currentItem)
        // Baseline of interstitials already logged, including any shown when the main screen
        // opened.
        val shown = interstitials()
        tabs.getChildAt(1).performClick()
        assertEquals(1, tabs.currentTab)
        assertEquals(1, pager.currentItem)
        // Each tab switch adds exactly one interstitial.
        assertEquals(shown + 1, interstitials())
        tabs.getChildAt(3).performClick()
        assertEquals(3, pager.currentItem)
        assertEquals(shown + 2, interstitials())
        // Tapping the tab that is already current adds none.
        tabs.getChildAt(3).performClick()
        assertEquals(shown + 2, interstitials())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun signedOutTabAndHomeEntryAskForLogin() {
        // The skip extra keeps the main screen signed out without starting login.
        val main = main("extra_skip_auto_login" to true).get()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main).nextStartedActivity)
        val tabs = main.findViewById<CommonTabLayout>(R.id.ctlTab)
        // While signed out, the third tab (AI) opens the login screen, and both the tab bar and
        // the pager stay on page 0.
        tabs.getChildAt(2).performClick()
        assertEquals(PhoneLoginActivity::class.java.name, next(main).component!!.className)
        assertEquals(0, tabs.currentTab)
        assertEquals(0, main.findViewById<ViewPager2>(R.id.vpMain).currentItem)
        // The fourth tab starts no login screen.
        tabs.getChildAt(3).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The entry is the parent of the "去提问" text; the two-second idle lets Home lay it out.
        val askAi = main.window.decorView.find("去提问").parent as View
        askAi.performClick()
        assertEquals(PhoneLoginActivity::class.java.name, next(main).component!!.className)
        // After signIn, the same entry opens AiChatFragment in FragmentHostActivity instead of the
        // login screen.
        signIn()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        askAi.performClick()
        val ai = next(main)
        assertEquals(FragmentHostActivity::class.java.name, ai.component!!.className)
        assertEquals(AiChatFragment::class.java.name, ai.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
    }
}
