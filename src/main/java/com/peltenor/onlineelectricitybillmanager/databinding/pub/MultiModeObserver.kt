/*
 * Forwards each LiveData value to a single callback: mode 0 goes through applyBoundUpdate with the
 * callback, while modes 1, 2 and any other value invoke it directly.
 */
package com.peltenor.onlineelectricitybillmanager.databinding.pub

import androidx.lifecycle.Observer

/** 按 [mode] 分发 LiveData 变化 */
class MultiModeObserver(private val mode: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(mode){
            0 ->{
                applyBoundUpdate(t,callback)
            }
            1 ->{
                callback(t)
            }
            2 ->{
                callback(t)
            }
            else ->{
                callback(t)
            }
        }
    }
}
