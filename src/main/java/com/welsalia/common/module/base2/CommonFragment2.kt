// Fragment of the framework's settings pages: a head bar whose back view goes through DialogClickListener.
package com.welsalia.common.module.base2

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.peltenor.onlineelectricitybillmanager.util.DialogClickListener
import com.welsalia.base.arch2.BaseViewModelHost
import com.welsalia.base.widget.HeadBar

abstract class CommonFragment2 : BaseViewModelHost() {

    abstract fun pageTitle(): String

    abstract fun createBody(inflater: LayoutInflater, container: ViewGroup?): View

    open fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val headBar = HeadBar(inflater.context)
        headBar.setTitle(pageTitle())
        headBar.backView.setOnClickListener(DialogClickListener(this, 1))
        root.addView(headBar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        root.addView(createBody(inflater, root), LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        return root
    }
}
