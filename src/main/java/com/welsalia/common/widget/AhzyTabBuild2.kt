// Holds the main screen's tab strip and pager, and in parts what the tab setup reads.
package com.welsalia.common.widget

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

class AhzyTabBuild2(activity: FragmentActivity, val tabLayout: CommonTabLayout, val viewPager: ViewPager2) {

    enum class TabSelectInterstitialAdType { Never, Always }

    /** The hook a tab switch runs to show an interstitial ad, when the ad type asks for one. */
    class TabConfig {
        var showAd: (() -> Unit)? = null
    }

    /** The activity, the tab strip, the pager and the tab config. */
    class Parts(@JvmField val activity: FragmentActivity, @JvmField val tabLayout: CommonTabLayout, @JvmField val viewPager: ViewPager2) {
        @JvmField
        val tabConfig = TabConfig()
    }

    val parts = Parts(activity, tabLayout, viewPager)
    var adType = TabSelectInterstitialAdType.Never
}
