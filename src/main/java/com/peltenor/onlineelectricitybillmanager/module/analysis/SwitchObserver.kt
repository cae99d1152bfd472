/*
 * Passes every LiveData value straight to the callback; the kind-0 branch and the fallback branch
 * make the same call.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import androidx.lifecycle.Observer

import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment

class SwitchObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = when (kind) {
        0 -> { AnalysisFragment.sourceTag; callback(t) }
        else -> { FamilyFragment.DEFAULT_ID; callback(t) }
    }
}
