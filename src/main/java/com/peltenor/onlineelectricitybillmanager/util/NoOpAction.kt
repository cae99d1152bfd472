/*
 * An empty no-argument lambda returning Unit, usable as a do-nothing callback.
 */
package com.peltenor.onlineelectricitybillmanager.util

val NoOpAction = {}
