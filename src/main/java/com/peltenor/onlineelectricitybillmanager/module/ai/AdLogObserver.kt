/*
 * Observes LiveData and hands every value straight to the callback; mode 0 and all other modes
 * behave the same way.
 */
package com.peltenor.onlineelectricitybillmanager.module.ai

import androidx.lifecycle.Observer

/** 按 [mode] 分发 LiveData 变化 */
class AdLogObserver(private val mode: Int,private val callback: (Any?) -> Unit) : Observer<Any?> {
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
