// Stand-in for umeng one-key login (not served): there is no SIM carrier service here, so every request reports failure and the app falls back to phone login.
package com.umeng.umverify

import android.content.Context
import com.umeng.umverify.listener.UMTokenResultListener
import org.json.JSONObject

class UMVerifyHelper private constructor(private val listener: UMTokenResultListener) {
    private var secret: String? = null

    fun setAuthSDKInfo(secret: String?) {
        this.secret = secret
    }

    fun checkEnvAvailable(type: Int) = fail("carrier one-key login is not available on this device")

    fun getLoginToken(context: Context, timeout: Int) = fail("no carrier token service")

    private fun fail(msg: String) {
        listener.onTokenFailed(JSONObject().put("code", "600008").put("msg", msg).toString())
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, listener: UMTokenResultListener) = UMVerifyHelper(listener)
    }
}
