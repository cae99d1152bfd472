/*
 * Delivers each LiveData value to a callback: mode 0 goes through deliverBoundValue, and any other
 * mode passes the value straight to the callback.
 */
package com.peltenor.onlineelectricitybillmanager.databinding.pub

import androidx.lifecycle.Observer

/** 按 [mode] 分发 LiveData 变化 */
class CameraEventObserver(private val mode: Int,private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(mode){
            0 ->{
                deliverBoundValue(t, callback)
            }
            1 ->{
                callback(t)
            }
            else ->{
                callback(t)
            }
        }
    }
}
