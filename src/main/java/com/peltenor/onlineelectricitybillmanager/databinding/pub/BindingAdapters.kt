// Binding adapters used by the binding classes, and the reading text.
package com.peltenor.onlineelectricitybillmanager.databinding.pub

import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter

/** Solid fill of a shape view's background. */
@BindingAdapter("shape_solidColor")
fun bindShapeSolidColor(view: View, color: Int) {
    val bg = view.background?.mutate()
    if (bg is GradientDrawable) bg.setColor(color) else view.setBackgroundColor(color)
}

/** Shown while [visible] holds, otherwise invisible (keeps its space). */
@BindingAdapter("invisible")
fun invisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Click listener that ignores a second click within [interval] ms (500 by default). */
@BindingAdapter(value = ["throttleClick", "throttleInterval"], requireAll = false)
fun throttleClick(view: View, listener: View.OnClickListener?, interval: Long?) {
    if (listener == null) {
        view.setOnClickListener(null)
        return
    }
    val gap = interval ?: 500L
    var last: Long? = null
    view.setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= gap) {
            last = now
            listener.onClick(v)
        }
    }
}

/** A reading without a needless fraction: 12.0 shows as 12, 12.5 as 12.5. */
fun readingText(value: Double): String = if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
