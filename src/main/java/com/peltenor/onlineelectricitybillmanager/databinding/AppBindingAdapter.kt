/*
 * Lets layouts set any view's background from a Drawable through the bg_drawable attribute.
 */
package com.peltenor.onlineelectricitybillmanager.databinding

import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["bg_drawable"], requireAll = false)
fun View.setBgDrawable(res: Drawable) {
    background = res
}
