package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity

/**
 * 插屏广告展示回调
 */
fun InterstitialAdShownCallback(
    activity: FragmentActivity,
    successAction: () -> Unit
): (Float) -> Unit = {
    w9.a_2.a.e("插屏广告,宿主是 ${activity::class.java.simpleName}")
    successAction()
}
