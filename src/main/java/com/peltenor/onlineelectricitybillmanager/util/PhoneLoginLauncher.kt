/*
 * Opens PhoneLoginActivity with the WeChat and QQ channels plus one-key login, and uses a flag to
 * ignore repeat calls for 1.5 seconds.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.os.Handler
import android.os.Looper
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.phonelogin.PhoneLoginActivity
import navigation.ActivityRouter

/**
 * 手机一键登录
 */
object PhoneLoginLauncher {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This flag is set on entry and cleared by the delayed reset below, not by the login result.
     */
    var loggingIn = false
    fun launchPhoneLogin(host: Any) {
        if(loggingIn) return
        loggingIn = true
        val loginTypeList = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
        if (loginTypeList.isEmpty()) {
            throw Exception("loginTypeList must not empty")
        }
        val starter = ActivityRouter(host)
        starter.requestCode = 1102
        starter.putExtra("login_channel_list", loginTypeList.map { it.name })
        starter.putExtra("intent_need_one_key_login", true)
        ActivityRouter.start(starter, PhoneLoginActivity::class.java)
        // 1.5秒后重置登录状态
        mainHandler.postDelayed({
            // Runs on the main looper, whichever thread called launchPhoneLogin.
            loggingIn = false
        }, 1500)
    }
}
