// List screen of the framework's tools, whose head bar back goes through CancelOrBackClickListener.
package com.welsalia.common.module.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.peltenor.onlineelectricitybillmanager.util.CancelOrBackClickListener
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.ListLoadViewModel

abstract class AhzyListActivity : BaseListActivity<ViewDataBinding, ListLoadViewModel>() {
    override fun backClickListener(): View.OnClickListener = CancelOrBackClickListener(this, 1)
}
