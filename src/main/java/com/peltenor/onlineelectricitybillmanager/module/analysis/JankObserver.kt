/*
 * Forwards each LiveData value unchanged to a callback; the three branches for kind 0, kind 1 and
 * any other kind all end in the same callback call.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import androidx.lifecycle.Observer

import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.welsalia.common.module.mine.debugtools.janklog.JankLogActivity

class JankObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = when (kind) {
        0 -> { AnalysisFragment.sourceTag; callback(t) }
        1 -> { FamilyFragment.DEFAULT_ID; callback(t) }
        else -> { JankLogActivity.INIT_FLAG; callback(t) }
    }
}
