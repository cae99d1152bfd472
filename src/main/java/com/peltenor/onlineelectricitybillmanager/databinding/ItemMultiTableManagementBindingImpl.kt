// Binds one meter card: type (coloured electricity or water), name, latest reading and its date.
package com.peltenor.onlineelectricitybillmanager.databinding

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.data.entity.WdMeterCardVo
import com.peltenor.onlineelectricitybillmanager.databinding.pub.readingText

/**
 * Slot 1 of the mapped array is tvType, 2 tvName, 3 tvReading and 4 tvDate, in the base
 * constructor's order.
 */
class ItemMultiTableManagementBindingImpl private constructor(component: DataBindingComponent?, root: View, b: Array<Any?>) :
    ItemMultiTableManagementBinding(component, root, 0, b[4] as TextView, b[2] as TextView, b[3] as TextView, b[1] as TextView) {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds))

    /**
     * Clears the mapping tags, tags the root, and marks the row pending so it binds once even
     * without a card.
     */
    init {
        root.tag = null
        tvDate.tag = null
        tvName.tag = null
        tvReading.tag = null
        tvType.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: WdMeterCardVo?) {
        mItem = item
        itemChanged(BR.item)
    }

    /**
     * Returns false for any other variable id so the caller knows it was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item != variableId) return false
        setItem(variable as WdMeterCardVo?)
        return true
    }

    override fun bindRow() {
        val item = mItem
        // Only meterType 1 counts as water; any other type, and a null card, get the electricity
        // colour.
        val water = item?.meterType == 1
        TextViewBindingAdapter.setText(tvType, if (item == null) null else if (water) "水表" else "电表")
        tvType.setTextColor(Color.parseColor(if (water) "#44D8AD" else "#E07B32"))
        TextViewBindingAdapter.setText(tvName, item?.displayName)
        // A missing reading, or no card, shows the fixed no-reading text; otherwise 12.0 with its
        // unit shows as 12 then the unit, 12.5 as 12.5.
        TextViewBindingAdapter.setText(tvReading, if (item?.latestReading == null) "暂无读数" else readingText(item.latestReading) + " " + item.unit)
        TextViewBindingAdapter.setText(tvDate, item?.formattedRecordDate)
    }

    companion object {
        private val sViewsWithIds: android.util.SparseIntArray? = null
    }
}
