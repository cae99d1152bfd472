/*
 * Runs successAction only on a true argument; a non-Boolean argument makes the cast throw.
 */
package com.peltenor.onlineelectricitybillmanager.util

/**
 * 广告成功回调
 */
class BooleanSuccessAction(private val successAction: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {

            successAction()
        }
    }
}
