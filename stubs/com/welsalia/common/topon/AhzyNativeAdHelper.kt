// Stand-in for the TopOn native ad helper (TopOn is not served): shows a plain ad label in the container.
package com.welsalia.common.topon

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

class AhzyNativeAdHelper(private val activity: FragmentActivity, private val adKey: String) {
    fun show(container: ViewGroup, callback: ((Boolean) -> Unit)?) {
        container.removeAllViews()
        container.addView(TextView(activity).apply { text = "AD · $adKey"; gravity = Gravity.CENTER },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        callback?.invoke(true)
    }
}
