/*
 * Another empty no-argument lambda returning Unit, behaving exactly like NoOpAction.
 */
package com.peltenor.onlineelectricitybillmanager.util

val NoOpAction2 = {}
