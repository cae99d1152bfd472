// Title bar of the framework screens: a back button that finishes the activity and a centred title.
package com.welsalia.base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class HeadBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val backView = TextView(context)
    val titleView = TextView(context)
    val actionView = TextView(context)

    init {
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        minimumHeight = height
        backView.text = "返回"
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        backView.setTextColor(Color.BLACK)
        backView.gravity = Gravity.CENTER
        backView.setOnClickListener { activity()?.onBackPressed() }
        addView(backView, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(Color.BLACK)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        actionView.setPadding(height / 3, 0, height / 3, 0)
        actionView.gravity = Gravity.CENTER
        actionView.visibility = GONE
        addView(actionView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /** Shows a text action at the right end. */
    fun setAction(text: CharSequence, listener: OnClickListener) {
        actionView.text = text
        actionView.setOnClickListener(listener)
        actionView.visibility = VISIBLE
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
