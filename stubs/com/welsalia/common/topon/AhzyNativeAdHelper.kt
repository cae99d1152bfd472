// Stand-in for the TopOn native ad helper (TopOn is not served): shows a plain ad label in the container. Recorded in the ad log.
package com.welsalia.common.topon

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.util.log.AdLogRecord
import com.welsalia.common.util.log.AdLogStore

class AhzyNativeAdHelper(private val activity: FragmentActivity, private val adKey: String) {
    fun show(container: ViewGroup, callback: ((Boolean) -> Unit)?) {
        container.removeAllViews()
        container.addView(TextView(activity).apply { text = "AD · $adKey"; gravity = Gravity.CENTER },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        AdLogStore.add(AdLogRecord("信息流", "成功", "$adKey ${activity.javaClass.simpleName}"))
        callback?.invoke(true)
    }
}
