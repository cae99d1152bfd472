/*
 * Forwards each LiveData value to one callback: mode 0 routes it through applyBoundChange, and
 * every other mode calls the callback directly with the value unchanged.
 */
package com.peltenor.onlineelectricitybillmanager.databinding.pub

import androidx.lifecycle.Observer

/** 按 [mode] 分发 LiveData 变化 */
class TabEventObserver(private val mode: Int,private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(mode){
            0 ->{
                applyBoundChange(t,callback)
            }
            1 ->{
                callback(t)
            }
            2 -> {
                callback(t)
            }
            else ->{
                callback(t)
            }
        }
    }
}
