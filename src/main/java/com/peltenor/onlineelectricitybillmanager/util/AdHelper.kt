/*
 * Shows ads under the "ad_all" key, bound to the fragment's activity, which must be attached or
 * requireActivity throws. The reward ad hands successAction to the helper wrapped in
 * RewardAdCallback. The native ad sets the container's visibility and fills it, with its
 * callback wrapped in BooleanSuccessAction.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.view.View
import ad.AdProvider
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.welsalia.common.topon.AdShowHelper
import com.welsalia.common.topon.AhzyNativeAdHelper

object AdHelper : AdProvider {
    fun showRewardAd(fragment: Fragment, successAction: () -> Unit) {
        val activity = fragment.requireActivity()
        AdShowHelper.show(activity, "ad_all", true, RewardAdCallback(activity, successAction))
    }

    fun showNativeAd(fragment: Fragment, atNativeAdView: FrameLayout) {
        val activity = fragment.requireActivity()
        atNativeAdView.visibility = View.VISIBLE
        val nativeAdHelper = AhzyNativeAdHelper(activity, "ad_all")
        nativeAdHelper.show(atNativeAdView, BooleanSuccessAction(EmptyAction))
    }
}
