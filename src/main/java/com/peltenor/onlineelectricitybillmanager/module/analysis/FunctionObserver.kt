/*
 * A LiveData observer that forwards each emitted value to a callback; the kind picks one of three
 * branches, and every branch passes the value on unchanged.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import androidx.lifecycle.Observer

import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.message.AllMessageFragment

class FunctionObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = when (kind) {
        0 -> { AnalysisFragment.sourceTag; callback(t) }
        1 -> { FamilyFragment.DEFAULT_ID; callback(t) }
        else -> { AllMessageFragment.DEFAULT_TYPE; callback(t) }
    }
}
