// Binds one family member on the Family tab: name, relation and status.
package com.peltenor.onlineelectricitybillmanager.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.data.entity.MemberItemVo

/**
 * Slots 1, 2 and 3 map in order to tvName, tvRelation and tvStatus. A local field count of 0 means
 * changes inside the member object are not observed.
 */
class ItemFamilySteamBindingImpl private constructor(component: DataBindingComponent?, root: View, b: Array<Any?>) :
    ItemFamilySteamBinding(component, root, 0, b[1] as TextView, b[2] as TextView, b[3] as TextView) {

    /**
     * Builds the 4-slot array from binding tags only, since sViewsWithIds is null.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds))

    init {
        // Clears the lookup tags, stores this binding on root, then requests the first full bind.
        root.tag = null
        tvName.tag = null
        tvRelation.tag = null
        tvStatus.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItems(items: MemberItemVo?) {
        // Keeps the member and signals BR.items; the views are written later in bindRow.
        mItems = items
        itemChanged(BR.items)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any id other than BR.items is rejected with false.
        if (BR.items != variableId) return false
        setItems(variable as MemberItemVo?)
        return true
    }

    override fun bindRow() {
        val items = mItems
        TextViewBindingAdapter.setText(tvName, items?.memberName)
        TextViewBindingAdapter.setText(tvRelation, items?.relation)
        // The status text is not a field of the member but is worked out by statusText from three
        // of its fields.
        TextViewBindingAdapter.setText(tvStatus, statusText(items))
    }

    /** PENDING: invited, not answered yet; otherwise the creator, or the member's permission. */
    private fun statusText(member: MemberItemVo?): String? = when {
        // The checks run top down and the first match wins. A member whose displayStatus is
        // "PENDING" and whose role is 0 gets the pending label, not the creator label. Role 0
        // likewise wins over permission 1. A member with role 2 and permission 1 gets the
        // permission-1 label. Any other permission, including null, falls through to the last
        // label.
        member == null -> null
        member.displayStatus == "PENDING" -> "邀请中"
        member.role == 0 -> "创建者"
        member.permission == 1 -> "完全权限"
        else -> "仅查看"
    }

    companion object {
        /**
         * Every view is found by its tag, so no id map is needed.
         */
        private val sViewsWithIds: android.util.SparseIntArray? = null
    }
}
