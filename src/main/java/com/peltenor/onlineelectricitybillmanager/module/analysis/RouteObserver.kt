/*
 * Forwards each LiveData value to a callback. Kinds 0 to 3 and the fallback branch all end in the
 * same callback call with the value unchanged, so the result does not depend on kind.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import androidx.lifecycle.Observer

import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.splash.SplashActivity
import com.welsalia.common.module.mine.debugtools.httplog.HttpLogActivity

class RouteObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = when (kind) {
        0 -> { AnalysisFragment.sourceTag; callback(t) }
        1 -> { FamilyFragment.DEFAULT_ID; callback(t) }
        2 -> { SplashActivity.INIT_FLAG; callback(t) }
        3 -> { HttpLogActivity.INIT_FLAG; callback(t) }
        else -> callback(t)
    }
}
