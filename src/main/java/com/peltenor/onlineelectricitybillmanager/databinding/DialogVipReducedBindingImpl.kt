// Binds the VIP offer dialog: the offered good's name, price and original price; buy and close go back to the dialog.
package com.peltenor.onlineelectricitybillmanager.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.databinding.pub.throttleClick
import com.peltenor.onlineelectricitybillmanager.module.dialog.VipReducedDialog
import com.peltenor.onlineelectricitybillmanager.module.vip.VipViewModel
import com.welsalia.common.data.bean.GoodInfoWrap

/**
 * The base constructor's parameter order differs from the slot order: tvBuy comes from slot 5,
 * tvName from 2, tvPrice from 3 and tvOriginalPrice from 4. Four of these are TextViews, so a
 * wrong index still casts but binds the wrong text.
 */
class DialogVipReducedBindingImpl private constructor(component: DataBindingComponent?, root: View, b: Array<Any?>) :
    DialogVipReducedBinding(component, root, 0, b[1] as ImageView, b[5] as TextView, b[2] as TextView, b[4] as TextView, b[3] as TextView),
    ClickCallback.Listener {

    /** 0x1 page, 0x2 viewModel, 0x4 vipViewModel, 0x8 full invalidate. */
    private var mDirtyFlags = -1L
    /**
     * The ids 1 and 2 come back as sourceId in _internalCallbackOnClick, which is how one listener
     * tells the close icon from the buy text.
     */
    private val mCallback1: View.OnClickListener = ClickCallback(this, 1)
    private val mCallback2: View.OnClickListener = ClickCallback(this, 2)

    /**
     * mapBindings collects six slots and runs before init, so the view tags it reads are still in
     * place when it runs.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null))

    init {
        // Tags are cleared once the views are mapped. setRootTag then stores this binding on root
        // so DataBindingUtil.bind can find it later.
        root.tag = null
        imageClose.tag = null
        tvBuy.tag = null
        tvName.tag = null
        tvOriginalPrice.tag = null
        tvPrice.tag = null
        setRootTag(root)
        // Replaces the initial -1 with the full-invalidate bit, so the first pass installs the
        // click listeners and fills the texts.
        invalidateAll()
    }

    override fun setPage(page: VipReducedDialog?) {
        mPage = page
        dirty(0x1L, BR.page)
    }

    override fun setViewModel(viewModel: GoodInfoWrap?) {
        mViewModel = viewModel
        dirty(0x2L, BR.viewModel)
    }

    override fun setVipViewModel(vipViewModel: VipViewModel?) {
        mVipViewModel = vipViewModel
        dirty(0x4L, BR.vipViewModel)
    }

    private fun dirty(flag: Long, variableId: Int) {
        // Flags are ORed under the same lock executeBindings uses to take and clear them, so a
        // value set during a pass is kept for the next pass.
        synchronized(this) { mDirtyFlags = mDirtyFlags or flag }
        notifyPropertyChanged(variableId)
        super.requestRebind()
    }

    /**
     * Returns false for ids this layout does not declare. A value of the wrong type throws
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as VipReducedDialog?)
            BR.viewModel -> setViewModel(variable as GoodInfoWrap?)
            BR.vipViewModel -> setVipViewModel(variable as VipViewModel?)
            else -> return false
        }
        return true
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, which drops pending variable bits. This loses nothing, because
        // 0x8 covers everything executeBindings does.
        synchronized(this) { mDirtyFlags = 0x8L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // Reads and zeroes the flags in one locked step.
        val dirtyFlags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0L } }
        val good = mViewModel
        if (dirtyFlags and 0x8L != 0L) {
            // Listeners are attached only on a full invalidation.
            throttleClick(imageClose, mCallback1, null)
            throttleClick(tvBuy, mCallback2, null)
        }
        // 0xA is 0x8 or 0x2, so the texts refresh on a full pass or a new viewModel. Setting only
        // the page or vipViewModel (0x1, 0x4) changes no view.
        if (dirtyFlags and 0xAL != 0L) {
            TextViewBindingAdapter.setText(tvName, good?.name)
            // If good is null, all three texts become null. For example, a price of 12.5 gives
            // "¥12.50".
            TextViewBindingAdapter.setText(tvPrice, good?.let { "¥%.2f".format(it.price) })
            TextViewBindingAdapter.setText(tvOriginalPrice, good?.let { "原价 ¥%.2f".format(it.originalPrice) })
        }
    }

    /** 1: close, the offer is declined; 2: buy. */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val page = mPage ?: return
        if (sourceId == 1) {
            // The dialog is dismissed before false is reported. Any id other than 1 reports true
            // and leaves the dialog open.
            page.dismiss()
            page.onClickListener(false)
        } else {
            page.onClickListener(true)
        }
    }
}
