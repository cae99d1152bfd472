// Binds one message of the family board (all messages): sender, time and text.
package com.peltenor.onlineelectricitybillmanager.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.data.entity.MessageItemVo

/**
 * The array slots are not in parameter order: slot 3 becomes tvContent, slot 1 tvName and slot 2
 * tvTime, following where each view sits in the found array. The 0 passed as local field count
 * means no observable field of the item is watched.
 */
class ItemAllMessageBindingImpl private constructor(component: DataBindingComponent?, root: View, b: Array<Any?>) :
    ItemAllMessageBinding(component, root, 0, b[3] as TextView, b[1] as TextView, b[2] as TextView) {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds))

    init {
        // The tags used to find views are cleared first. setRootTag then stores this binding on
        // root so DataBindingUtil.bind can find it again, and invalidateAll requests the first
        // full bind.
        root.tag = null
        tvContent.tag = null
        tvName.tag = null
        tvTime.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: MessageItemVo?) {
        // Stores the message, then calls itemChanged with its id. The text views are written later
        // in bindRow, not here.
        mItem = item
        itemChanged(BR.item)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any id other than BR.item is refused and nothing is stored.
        if (BR.item != variableId) return false
        setItem(variable as MessageItemVo?)
        return true
    }

    override fun bindRow() {
        val item = mItem
        // Every field is read through item?, so a null item empties all three texts and clears
        // leftovers in a reused row.
        TextViewBindingAdapter.setText(tvName, item?.nickName)
        TextViewBindingAdapter.setText(tvTime, item?.createTime)
        TextViewBindingAdapter.setText(tvContent, item?.content)
    }

    companion object {
        /**
         * A null map means every view this binding needs is found by its tag alone.
         */
        private val sViewsWithIds: android.util.SparseIntArray? = null
    }
}
