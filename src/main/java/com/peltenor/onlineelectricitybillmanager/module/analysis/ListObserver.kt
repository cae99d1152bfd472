/*
 * Forwards LiveData values by kind. For kinds 0 to 2 the payload is invoked as a one-argument
 * callback. For any other kind the value is submitted as a list to the adapter of the payload
 * activity.
 */
package com.peltenor.onlineelectricitybillmanager.module.analysis

import androidx.lifecycle.Observer

import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.message.MessageFragment
import com.welsalia.base.arch.list.BaseListActivity

class ListObserver(private val payload: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> { AnalysisFragment.sourceTag; (payload as (Any?) -> Unit)(t) }
            1 -> { FamilyFragment.DEFAULT_ID; (payload as (Any?) -> Unit)(t) }
            2 -> { MessageFragment.INITIAL_VALUE; (payload as (Any?) -> Unit)(t) }
            else -> {
                // The payload must be a BaseListActivity and the value a non-null List, or a cast
                // throws; toMutableList submits a new copy rather than the emitted list.
                BaseListActivity.INIT_FLAG
                (payload as BaseListActivity<*, *>).getListAdapter().submitList((t as List<*>).toMutableList() as MutableList<Any>)
            }
        }
    }
}
