// Stand-in for the adapter's first-fill layout animation helper (BaseRecyclerViewAdapterHelper 3 build):
// fades the rows of the adapter's RecyclerView in once; played records that it ran.
package com.chad.library.adapter.base.animation

import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class LayoutAnimationHelper(val adapter: BaseQuickAdapter<*, *>) {
    var played = false

    fun setLayoutAnimationWithLinear(layoutManager: LinearLayoutManager) = play(AlphaAnimation(0f, 1f))

    fun setLayoutAnimationWithGrid(layoutManager: StaggeredGridLayoutManager) =
        play(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f))

    private fun play(animation: Animation) {
        val rv = adapter.recyclerView ?: return
        animation.duration = 300
        rv.layoutAnimation = LayoutAnimationController(animation, 0.15f)
        rv.scheduleLayoutAnimation()
        played = true
    }
}
