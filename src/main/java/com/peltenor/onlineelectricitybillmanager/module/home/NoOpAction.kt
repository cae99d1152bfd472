/*
 * A callback that does nothing, passed to loadFamilyGroup by refreshData.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

val NoOpAction: () -> Unit = {}
