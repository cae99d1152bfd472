/*
 * Builds slide-in and slide-out animations along one edge of a view, moving it by its own width or
 * height through translationX or translationY. Each method first jumps the view to the start
 * offset, then returns a configured ViewPropertyAnimator so the caller can add listeners before it
 * runs.
 */
package com.peltenor.onlineelectricitybillmanager.ui.animator

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

/**
 * 入场出场动画
 */
object SlideAnimations {

    /**
     * 从顶部进入 或 滑向顶部消失的动画
     */
    fun getTopViewAnim(view: View, isShow: Boolean, duration: Long = 300): ViewPropertyAnimator {
        // Showing a view 200 tall runs translationY from -200 to 0, and hiding runs from 0 to
        // -200; a view with height 0 does not move.
        val startY = if (isShow) -view.height.toFloat() else 0f
        val endY = if (isShow) 0f else -view.height.toFloat()
        // Set before animate() so every run starts at this offset, which means a hide first snaps
        // the view back to 0.
        view.translationY = startY
        return view.animate()
            .translationY(endY)
            .setDuration(duration)
            .setInterpolator(if (isShow) DecelerateInterpolator() else AccelerateInterpolator())
    }

    /**
     * 从左边进入 或 滑向左边消失的动画
     */
    fun getLeftViewAnim(view: View, isShow: Boolean, duration: Long = 300): ViewPropertyAnimator {
        val startX = if (isShow) -view.width.toFloat() else 0f
        val endX = if (isShow) 0f else -view.width.toFloat()
        view.translationX = startX
        return view.animate()
            .translationX(endX)
            .setDuration(duration)
            .setInterpolator(if (isShow) DecelerateInterpolator() else AccelerateInterpolator())
    }

    /**
     * 从右边进入 或 滑向右边消失的动画
     */
    fun getRightViewAnim(view: View, isShow: Boolean, duration: Long = 300): ViewPropertyAnimator {
        val startX = if (isShow) view.width.toFloat() else 0f
        val endX = if (isShow) 0f else view.width.toFloat()
        view.translationX = startX
        return view.animate()
            .translationX(endX)
            .setDuration(duration)
            .setInterpolator(if (isShow) DecelerateInterpolator() else AccelerateInterpolator())
    }

    /**
     * 从底部上滑进入 或 滑向底部消失的动画
     */
    fun getBottomViewAnim(view: View, isShow: Boolean, duration: Long = 300): ViewPropertyAnimator {
        val startY = if (isShow) view.height.toFloat() else 0f
        val endY = if (isShow) 0f else view.height.toFloat()
        view.translationY = startY
        // Entering from the bottom uses a linear curve, while the other edges decelerate on entry.
        return view.animate().translationY(endY).setDuration(duration)
            .setInterpolator(if (isShow) LinearInterpolator() else AccelerateInterpolator())
    }

}
