// Binds one reading of a meter's history: date and usage since the reading before (the adapter writes the reading).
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
import com.peltenor.onlineelectricitybillmanager.databinding.pub.readingText

class ItemHistoryBindingImpl private constructor(component: DataBindingComponent?, root: View, b: Array<Any?>) :
    ItemHistoryBinding(component, root, 0, b[1] as TextView, b[3] as TextView, b[2] as TextView) {

    private var mDirtyFlags = -1L

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds))

    init {
        root.tag = null
        tvDate.tag = null
        tvUsage.tag = null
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
            TextViewBindingAdapter.setText(tvUsage, item?.usage?.let { "用量 " + readingText(it) })
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.tvReading, 3)
        }
    }
}
