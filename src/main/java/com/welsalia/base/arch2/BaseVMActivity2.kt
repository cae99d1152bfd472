// BaseVMActivity whose page state goes through PageStateObserver: errors to its error handler, the rest to the state view.
package com.welsalia.base.arch2

import androidx.databinding.ViewDataBinding
import com.peltenor.onlineelectricitybillmanager.module.home.PageStateObserver
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.StateView
import com.welsalia.base.arch.ArchViewModel

abstract class BaseVMActivity2<B : ViewDataBinding, VM : ArchViewModel> : BaseVMActivity<B, VM>() {

    fun getErrorHandler(): StateView = mStateView

    override fun observePageState() {
        getViewModel().pageState.observe(this, PageStateObserver(this, 2))
    }
}
