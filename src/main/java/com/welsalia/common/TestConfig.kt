/*
 * Channel and app state chosen on the splash screen's test config dialog (test environment only).
 */
package com.welsalia.common

data class TestConfig(val channel: String?, val appState: String?)
