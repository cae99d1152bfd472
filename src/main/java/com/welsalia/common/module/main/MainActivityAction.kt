// What the main screen's exit confirmation runs: closes the main screen.
package com.welsalia.common.module.main

class MainActivityAction(private val activity: AhzyMainActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
