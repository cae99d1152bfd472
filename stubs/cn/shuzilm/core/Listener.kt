// Stand-in for the shuzilm device-id SDK's callback (cn.shuzilm.core.Listener, not served).
package cn.shuzilm.core

interface Listener {
    fun handler(value: String)
}
