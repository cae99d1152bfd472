// Stand-in for the TopOn full-screen ad helper (TopOn is not served): no ad network here, so a reward or
// interstitial ad counts as shown and watched at once, and the callback gets its eCPM (0). Each show is recorded in the ad log.
package com.welsalia.common.topon

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.util.log.AdLogRecord
import com.welsalia.common.util.log.AdLogStore

object AdShowHelper {
    fun show(activity: FragmentActivity, adKey: String, reward: Boolean, callback: ((Float) -> Unit)?) {
        if (activity.isFinishing || activity.isDestroyed) return
        Log.i("AdShowHelper", "${if (reward) "reward" else "interstitial"} ad $adKey watched in ${activity.javaClass.simpleName}")
        AdLogStore.add(AdLogRecord(if (reward) "激励视频" else "插屏", "成功", "$adKey ${activity.javaClass.simpleName}"))
        callback?.invoke(0f)
    }
}
