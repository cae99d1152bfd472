/*
 * Passes each LiveData value to a callback, whatever the mode.
 */
package com.peltenor.onlineelectricitybillmanager.databinding.pub

import androidx.lifecycle.Observer

/** 按 [mode] 分发 LiveData 变化 */
class HomeEventObserver(private val mode: Int,private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(mode){
            0 ->{
                callback(t)
            }
            else ->{
                callback(t)
            }
        }
    }
}
