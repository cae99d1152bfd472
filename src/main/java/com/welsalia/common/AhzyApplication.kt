/*
 * The framework's Application base: the sign-in screens report a successful sign-in to it.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.common.data.bean.User

abstract class AhzyApplication : Application() {
    /** Called on the main thread once a sign-in or phone binding has succeeded and its token is kept. */
    open fun onLoginSuccess(user: User?) {}
}
