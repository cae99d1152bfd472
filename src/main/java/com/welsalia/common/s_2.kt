// Account state of the framework: G tells whether a sign-in token is kept.
package com.welsalia.common

import android.content.Context
import api.ApiConfig

object s_2 {
    @JvmStatic
    fun G(context: Context): Boolean = !ApiConfig.token.isNullOrEmpty()
}
