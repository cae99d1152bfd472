package com.peltenor.onlineelectricitybillmanager.util

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.util.log.AdLogger

/**
 * 插屏广告展示回调
 */
fun InterstitialAdShownCallback(
    activity: FragmentActivity,
    successAction: () -> Unit
): (Float) -> Unit = {
    AdLogger.instance.error("插屏广告,宿主是 ${activity::class.java.simpleName}")
    successAction()
}
