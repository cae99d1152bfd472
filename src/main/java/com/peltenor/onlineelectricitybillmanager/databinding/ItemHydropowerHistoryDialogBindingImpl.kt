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

/**
 * Slot 1 becomes tvDate and slot 2 tvReadingValue. Slot 2 is filled by id through sViewsWithIds,
 * so this cast and that map must agree.
 */
class ItemHydropowerHistoryDialogBindingImpl private constructor(component: DataBindingComponent?, root: View, b: Array<Any?>) :
    ItemHydropowerHistoryDialogBinding(component, root, 0, b[1] as TextView, b[2] as TextView) {

    /**
     * Three slots are enough here: slot 0 and the two views. tvDate is found by its tag, and
     * tvReadingValue by its id.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds))

    init {
        // Only the tag-found views have their tags cleared. The binding is then stored on root,
        // and a full bind is requested.
        root.tag = null
        tvDate.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: RecentRecordVo?) {
        // Keeps the record and signals BR.item; bindRow writes only the date from it.
        mItem = item
        itemChanged(BR.item)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids other than BR.item return false.
        if (BR.item != variableId) return false
        setItem(variable as RecentRecordVo?)
        return true
    }

    override fun bindRow() {
        val item = mItem
        // A null item empties the date text; tvReadingValue is not written by this binding.
        TextViewBindingAdapter.setText(tvDate, item?.recordDate)
    }

    companion object {
        /**
         * Gives tvReadingValue's id slot 2, which is where the constructor reads it.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.tvReadingValue, 2)
        }
    }
}
