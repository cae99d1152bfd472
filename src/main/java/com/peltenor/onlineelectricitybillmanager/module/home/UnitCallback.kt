/*
 * Callback taking any emitted value, as FunctionObserver2 invokes it.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

typealias UnitCallback = (Any?) -> Unit
