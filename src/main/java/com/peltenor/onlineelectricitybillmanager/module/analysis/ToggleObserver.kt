/*
 * Passes every LiveData value straight to the callback; whichever branch kind selects, the same
 * callback call is made.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import androidx.lifecycle.Observer

import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment

class ToggleObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = when (kind) {
        0 -> { AnalysisFragment.sourceTag; callback(t) }
        else -> { FamilyFragment.DEFAULT_ID; callback(t) }
    }
}
