// Binds one invitation notification: text, time, status; accept and reject show while it is pending.
package com.peltenor.onlineelectricitybillmanager.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.data.entity.NotifyItemVo

/**
 * Passes slots 5, 4, 1, 3 and 2 of the mapped array to the base constructor as its views; slot 0
 * is the root, and 0 local fields means nothing is observed.
 */
class ItemMessageBindingImpl private constructor(component: DataBindingComponent?, root: View, b: Array<Any?>) :
    ItemMessageBinding(component, root, 0, b[5] as TextView, b[4] as TextView, b[1] as TextView, b[3] as TextView, b[2] as TextView) {

    /**
     * With no id map, mapBindings gathers the six views only by their binding tags.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds))

    /**
     * Clears those tags once mapped, tags the root so the binding can be found from it, and marks
     * the row pending so the first pass binds even before an item is set.
     */
    init {
        root.tag = null
        btnAccept.tag = null
        btnReject.tag = null
        tvContent.tag = null
        tvStatus.tag = null
        tvTime.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: NotifyItemVo?) {
        mItem = item
        itemChanged(BR.item)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item != variableId) return false
        setItem(variable as NotifyItemVo?)
        return true
    }

    override fun bindRow() {
        val item = mItem
        // A null item gives no content, time or status, and both buttons gone.
        val pending = item?.status == "PENDING"
        val content = item?.let { it.content.ifEmpty { it.inviterName + " 邀请你加入 " + it.groupName } }
        // Any code outside the four known ones is shown unchanged.
        val status = when (item?.status) {
            "PENDING" -> "待处理"
            "ACCEPTED" -> "已接受"
            "REJECTED" -> "已拒绝"
            "CANCELLED" -> "已取消"
            else -> item?.status
        }
        TextViewBindingAdapter.setText(tvContent, content)
        TextViewBindingAdapter.setText(tvTime, item?.createTime)
        TextViewBindingAdapter.setText(tvStatus, status)
        btnAccept.visibility = if (pending) View.VISIBLE else View.GONE
        btnReject.visibility = if (pending) View.VISIBLE else View.GONE
    }

    companion object {
        private val sViewsWithIds: android.util.SparseIntArray? = null
    }
}
