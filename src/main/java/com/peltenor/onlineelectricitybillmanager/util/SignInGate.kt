// Sign-in gate the screens check before signed-in actions.
package com.peltenor.onlineelectricitybillmanager.util

import com.peltenor.onlineelectricitybillmanager.app.MyApplication

object SignInGate {

    /** A pending flag MainActivity reads and clears on resume and on sign-out. */
    @JvmStatic
    var isThrottled = false

    /** True lets the action run; false sends the caller to sign-in. */
    @JvmStatic
    fun isSignedIn() = MyApplication.getAppViewModel().loginState.value == true
}
