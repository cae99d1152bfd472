// One main-screen tab: unselected icon, its fragment, title and selected icon.
package com.peltenor.onlineelectricitybillmanager.module.main

import androidx.fragment.app.Fragment
import com.welsalia.common.widget.CommonTabLayout

class MainTab(
    override val tabUnselectedIcon: Int,
    @JvmField val fragment: Fragment,
    override val tabTitle: String,
    override val tabSelectedIcon: Int,
) : CommonTabLayout.TabEntity
