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

/**
 * Slots map out of parameter order: slot 1 is tvDate, slot 3 tvReading and slot 2 tvUsage. Slot 3
 * is the one sViewsWithIds fills by id, so changing that map means changing this cast too.
 */
class ItemHistoryBindingImpl private constructor(component: DataBindingComponent?, root: View, b: Array<Any?>) :
    ItemHistoryBinding(component, root, 0, b[1] as TextView, b[3] as TextView, b[2] as TextView) {

    /**
     * mapBindings fills 4 slots, taking the tagged views from their tags and tvReading from its id
     * through sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds))

    init {
        // Only the views found by tag have their tags cleared; tvReading was found through
        // sViewsWithIds and is left as it is.
        root.tag = null
        tvDate.tag = null
        tvUsage.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: RecentRecordVo?) {
        // Stores the record and signals BR.item; only the date and usage are written in bindRow.
        mItem = item
        itemChanged(BR.item)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id is refused with false.
        if (BR.item != variableId) return false
        setItem(variable as RecentRecordVo?)
        return true
    }

    override fun bindRow() {
        val item = mItem
        TextViewBindingAdapter.setText(tvDate, item?.recordDate)
        // When usage is null, the let block is skipped and the text is emptied, so the prefix
        // never appears alone. Otherwise the prefix is joined to the result of readingText on the
        // usage value.
        TextViewBindingAdapter.setText(tvUsage, item?.usage?.let { "用量 " + readingText(it) })
    }

    companion object {
        /**
         * Maps the reading view's id to slot 3, so mapBindings can place it without a binding tag.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.tvReading, 3)
        }
    }
}
