// Binds one recent reading in the meter dialog: its date (the adapter writes the reading).
package com.peltenor.onlineelectricitybillmanager.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.data.entity.RecentRecordVo

class ItemHydropowerHistoryDialogBindingImpl private constructor(component: DataBindingComponent?, root: View, b: Array<Any?>) :
    ItemHydropowerHistoryDialogBinding(component, root, 0, b[1] as TextView, b[2] as TextView) {

    private var mDirtyFlags = -1L

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds))

    init {
        root.tag = null
        tvDate.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: RecentRecordVo?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item != variableId) return false
        setItem(variable as RecentRecordVo?)
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0L } }
        val item = mItem
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(tvDate, item?.recordDate)
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.tvReadingValue, 2)
        }
    }
}
