// Sign-in gate the screens check before signed-in actions, under the names its callers use.
package com.peltenor.onlineelectricitybillmanager.util

import com.peltenor.onlineelectricitybillmanager.app.MyApplication

object ClickThrottleUtil {

    /** A pending flag MainActivity reads and clears on resume and on sign-out. */
    @JvmStatic
    var isThrottled = false

    private fun signedIn() = MyApplication.appViewModel.loginState.value == true

    @JvmStatic
    fun isClickValid() = signedIn()

    @JvmStatic
    fun isAllowed() = signedIn()

    @JvmStatic
    fun isClickAllowed() = signedIn()

    /** True lets the action run; false sends the caller to sign-in. */
    @JvmStatic
    fun isFastClick() = signedIn()
}
