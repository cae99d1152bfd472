/*
 * Gate before a sign-in request: runs it only while the screen that asked is still open.
 */
package com.welsalia.common.module.wechatlogin

import androidx.fragment.app.FragmentActivity

class LoginChecker {
    fun checkLogin(activity: FragmentActivity, block: () -> Unit) {
        if (!activity.isFinishing && !activity.isDestroyed) block()
    }
}
