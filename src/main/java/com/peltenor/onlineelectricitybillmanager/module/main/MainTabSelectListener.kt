// Tab select listener of the main screen: a tap goes through TabClickListener's sign-in gate and tab switch.
package com.peltenor.onlineelectricitybillmanager.module.main

import com.welsalia.common.widget.AhzyTabBuild2
import com.welsalia.common.widget.CommonTabLayout

class MainTabSelectListener(private val parts: AhzyTabBuild2.Parts) : CommonTabLayout.OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        TabClickListener(parts.activity as MainActivity, position).onClick(parts.tabLayout)
    }

    override fun onTabReselect(position: Int) {}
}
