/*
 * A BaseDialog subclass that sets page to itself, viewModel to the given GoodInfoWrap,
 * vipViewModel to the given VipViewModel and lifecycleOwner to the activity, all on the object j()
 * returns.
 */
package com.peltenor.onlineelectricitybillmanager.module.dialog

import androidx.fragment.app.FragmentActivity

import com.peltenor.onlineelectricitybillmanager.databinding.DialogVipReducedBinding
import com.peltenor.onlineelectricitybillmanager.module.vip.VipViewModel
import com.welsalia.common.data.bean.GoodInfoWrap
import com.razerdp.popupdialog.BaseDialog

class VipReducedDialog(
    val context: FragmentActivity, val goodInfoWrap: GoodInfoWrap,
    val vipViewModel: VipViewModel,
    val onClickListener: (Boolean) -> Unit
) : BaseDialog<DialogVipReducedBinding, VipReducedDialog>(context) {

    override fun k() {
    }

    override fun l() {
        j().page = this@VipReducedDialog
        // viewModel receives the GoodInfoWrap rather than a view model, while the VipViewModel
        // goes to vipViewModel.
        j().viewModel = goodInfoWrap
        j().vipViewModel = vipViewModel
        j().lifecycleOwner = context
    }

    override fun m() {
    }
}
