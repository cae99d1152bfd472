// Activity base of the framework screens: finds the head bar in the content and hands its back view to the back listener.
package com.welsalia.base.arch

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.peltenor.onlineelectricitybillmanager.module.ai.FeeEstimateClickListener
import com.welsalia.base.widget.HeadBar

open class BaseActivity : AppCompatActivity() {

    var headBar: HeadBar? = null
        private set

    protected open fun backClickListener(): View.OnClickListener = FeeEstimateClickListener(this, 2)

    override fun onContentChanged() {
        super.onContentChanged()
        headBar = find(window.decorView)
        headBar?.backView?.setOnClickListener(backClickListener())
    }

    private fun find(view: View): HeadBar? {
        if (view is HeadBar) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
