// Bottom tab strip: one icon and title per tab; a tap is handed to the select listener, which sets the current tab.
package com.welsalia.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Tabs are plain child views built by setTabData. refresh restyles them from tabs and currentTab,
 * matching child i to tab i.
 */
class CommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface TabEntity {
        val tabTitle: String
        val tabSelectedIcon: Int
        val tabUnselectedIcon: Int
    }

    interface OnTabSelectListener {
        fun onTabSelect(position: Int)
        fun onTabReselect(position: Int)
    }

    private var tabs: List<TabEntity> = emptyList()
    private var listener: OnTabSelectListener? = null

    /**
     * Setting it restyles at once but calls no listener. A tap does not change it either, so the
     * select listener must set it for the highlight to move.
     */
    var currentTab = 0
        set(value) {
            field = value
            refresh()
        }

    init {
        orientation = HORIZONTAL
    }

    fun setTabData(list: ArrayList<out TabEntity>) {
        // The list is copied, so changing the caller's list later does not change the tabs.
        tabs = list.toList()
        removeAllViews()
        tabs.forEachIndexed { i, tab ->
            val item = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                setPadding(0, 4, 0, 4)
                setOnClickListener {
                    // i is the index captured at build time. Tapping the tab that is already
                    // current reports a reselect instead of a select.
                    if (i == currentTab) listener?.onTabReselect(i) else listener?.onTabSelect(i)
                }
            }
            // 24dp in pixels, e.g. 72 at density 3.
            val icon = (24 * resources.displayMetrics.density).toInt()
            item.addView(ImageView(context), LayoutParams(icon, icon))
            item.addView(TextView(context).apply { text = tab.tabTitle; textSize = 11f; gravity = Gravity.CENTER })
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        refresh()
    }

    fun setOnTabSelectListener(l: OnTabSelectListener) {
        listener = l
    }

    private fun refresh() {
        tabs.forEachIndexed { i, tab ->
            val item = getChildAt(i) as? LinearLayout ?: return
            val selected = i == currentTab
            (item.getChildAt(0) as ImageView).setImageResource(if (selected) tab.tabSelectedIcon else tab.tabUnselectedIcon)
            (item.getChildAt(1) as TextView).setTextColor(if (selected) Color.parseColor("#1B7A5E") else Color.GRAY)
        }
    }
}
