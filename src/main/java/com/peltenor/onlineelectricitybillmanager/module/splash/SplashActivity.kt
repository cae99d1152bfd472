/*
 * The app's splash: outside the test environment it goes straight on to the main screen; in the test environment the
 * base first asks for the test config and then relaunches the app.
 */
package com.peltenor.onlineelectricitybillmanager.module.splash

import android.content.Intent
import android.os.Bundle
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import com.welsalia.common.ChannelHelper
import com.welsalia.common.module.AhzySplashActivity

class SplashActivity : AhzySplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ChannelHelper.currentEnv(this) != "test") {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
