/*
 * Forwards each LiveData value unchanged to a callback; kind 0 and every other kind both end in
 * the same callback call.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import androidx.lifecycle.Observer

import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment

class FamilyObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = when (kind) {
        0 -> { AnalysisFragment.sourceTag; callback(t) }
        else -> { FamilyFragment.DEFAULT_ID; callback(t) }
    }
}
