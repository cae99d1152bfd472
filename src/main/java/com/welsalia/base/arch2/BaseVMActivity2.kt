// BaseVMActivity whose page state goes through PageStateObserver: errors show on the state view as an error, the rest as they are.
package com.welsalia.base.arch2

import androidx.databinding.ViewDataBinding
import com.peltenor.onlineelectricitybillmanager.module.home.PageStateObserver
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.ArchViewModel

abstract class BaseVMActivity2<B : ViewDataBinding, VM : ArchViewModel> : BaseVMActivity<B, VM>() {

    override fun observePageState() {
        getViewModel().pageState.observe(this, PageStateObserver(this, 2))
    }
}
