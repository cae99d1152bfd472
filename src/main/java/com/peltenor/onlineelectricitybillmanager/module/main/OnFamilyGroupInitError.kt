/*
 * Ignores the error and only runs the optional completion callback.
 */
package com.peltenor.onlineelectricitybillmanager.module.main

fun onFamilyGroupInitError(onComplete: (() -> Unit)?, e: Throwable) {
    onComplete?.invoke()
}
