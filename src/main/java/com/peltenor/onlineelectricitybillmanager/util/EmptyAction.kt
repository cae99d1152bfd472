/*
 * A shared function object that does nothing when invoked.
 */
package com.peltenor.onlineelectricitybillmanager.util

/**
 * 空操作
 */
object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
