/*
 * Native ad success action that does nothing.
 */
package com.peltenor.onlineelectricitybillmanager.util

object RobotSpringListener : () -> Unit {
    override fun invoke() = Unit
}
