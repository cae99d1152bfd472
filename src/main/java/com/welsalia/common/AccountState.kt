// Account state of the framework: isLoggedIn tells whether a sign-in token is kept.
package com.welsalia.common

import android.content.Context
import api.ApiConfig

object AccountState {
    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = !ApiConfig.token.isNullOrEmpty()
}
