/*
 * Carries a selected tab position as a single immutable value.
 */
package com.peltenor.onlineelectricitybillmanager.data.event

data class TabEvent(val position: Int)
