// Overlay a screen shows over its content for loading, empty and error states; its reload view asks the screen to load again.
package com.welsalia.base.arch

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class StateView(context: Context) : FrameLayout(context) {

    val textView = TextView(context).apply { gravity = Gravity.CENTER; setTextColor(Color.GRAY) }
    val reloadView = TextView(context).apply { text = "重新加载"; gravity = Gravity.CENTER; setPadding(40, 24, 40, 24) }
    var onReload: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.WHITE)
        isClickable = true
        visibility = View.GONE
        val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
        box.addView(textView)
        box.addView(reloadView)
        addView(box, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun showPageState(state: PageState) {
        when (state.type) {
            PageStateType.CONTENT -> visibility = View.GONE
            PageStateType.ERROR -> showError(state.msg)
            else -> {
                visibility = View.VISIBLE
                reloadView.visibility = View.GONE
                textView.text = state.msg ?: if (state.type == PageStateType.LOADING) "加载中…" else "暂无数据"
            }
        }
    }

    fun showError(msg: String? = null) {
        visibility = View.VISIBLE
        reloadView.visibility = View.VISIBLE
        textView.text = msg ?: "加载失败"
    }

    /** The state controller's entry: shows loading and asks the screen to load again. */
    fun reload() {
        showPageState(PageState(PageStateType.LOADING))
        onReload?.invoke()
    }
}
