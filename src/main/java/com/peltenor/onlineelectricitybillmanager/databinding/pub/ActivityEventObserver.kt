/*
 * Routes each LiveData value by the mode fixed at construction: 0 and 1 pass the value to the target
 * lambda, and any other mode treats the value as a
 * page state.
 */
package com.peltenor.onlineelectricitybillmanager.databinding.pub

import androidx.lifecycle.Observer
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.PageState

/** 按 [mode] 分发 LiveData 变化 */
class ActivityEventObserver(private val target: Any,private val mode: Int):Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(mode){
            0 ->{
                val clz = target as (Any?) -> Unit
                clz(t)
            }
            1 ->{
                val clz = target as (Any?) -> Unit
                clz(t)
            }
            /** 页面状态 */
            else ->{
                // Any mode other than 0 or 1 needs an activity as the target and a PageState as
                // every value.
                val clz = target as BaseVMActivity<*, *>
                clz.onPageStateChanged(t as PageState)
            }
        }
    }
}
