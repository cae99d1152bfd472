// Holds the main screen's tab strip (b) and pager (c), and in d the parts the tab setup reads.
package com.welsalia.common.widget

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

class AhzyTabBuild2(activity: FragmentActivity, val b: CommonTabLayout, val c: ViewPager2) {

    enum class TabSelectInterstitialAdType { Never, Always }

    /** The hook a tab switch runs to show an interstitial ad, when the ad type asks for one. */
    class TabConfig {
        var a_5: (() -> Unit)? = null
    }

    /** a_5 the activity, b_4 the strip, c the pager, d the tab config. */
    class Parts(@JvmField val a_5: FragmentActivity, @JvmField val b_4: CommonTabLayout, @JvmField val c: ViewPager2) {
        @JvmField
        val d = TabConfig()
    }

    val d = Parts(activity, b, c)
    var adType = TabSelectInterstitialAdType.Never
}
