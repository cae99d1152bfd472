// Page fragment with a head bar whose close view closes the screen through MultiActionClickListener.
package com.welsalia.common.module.base

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.peltenor.onlineelectricitybillmanager.util.MultiActionClickListener
import com.welsalia.base.arch.BaseArchPage
import com.welsalia.base.widget.HeadBar

abstract class BaseCommonPage : BaseArchPage() {

    lateinit var headBar: HeadBar

    abstract fun createBody(inflater: LayoutInflater, container: ViewGroup?): View

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        headBar = HeadBar(inflater.context)
        headBar.setAction("关闭", MultiActionClickListener(this, 2))
        root.addView(headBar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        root.addView(createBody(inflater, root), LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        return root
    }
}
