// The one-variable plumbing of the list item bindings: a pending flag set when the item changes or all is invalidated,
// and bindRow run when the bindings execute.
package com.peltenor.onlineelectricitybillmanager.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

abstract class ItemRowBinding(component: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(component, root, localFieldCount) {

    private var pending = true

    /** Called by the item setter: rebinds the row with the new item. */
    protected fun itemChanged(variableId: Int) {
        synchronized(this) { pending = true }
        notifyPropertyChanged(variableId)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { pending = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { pending }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        if (synchronized(this) { pending.also { pending = false } }) bindRow()
    }

    protected abstract fun bindRow()
}
