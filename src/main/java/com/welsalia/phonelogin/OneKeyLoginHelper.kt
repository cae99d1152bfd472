/*
 * Implements OneKeyLoginApi with the UMVerify SDK. initSdk stores the key pair and initialises
 * UMConfigure. requestLoginToken needs both keys; it registers a token listener, sets the secret,
 * checks the environment and passes the helper to function. Outcomes reach the caller through
 * callback as a numeric code plus a token or a message.
 */
package com.welsalia.phonelogin

import android.app.Application
import android.content.Context
import com.welsalia.common.ChannelHelper
import com.umeng.commonsdk.UMConfigure
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import logging.AppLogger
import onekey.OneKeyLoginApi
import org.json.JSONObject

class OneKeyLoginHelper : OneKeyLoginApi {

    private var appKey: String? = null
    private var appSecret: String? = null

    override fun requestLoginToken(
        context: Context,
        callback: (code: Int, phone: String?, token: String?, msg: String?) -> Unit,
        function: ((Any?) -> Unit)?
    ) {
        // Copied into a local so the null check below smart-casts it for setAuthSDKInfo.
        val appSecret = this.appSecret
        if (appKey != null && appSecret != null) {
            // Assigned after the listener exists, so onTokenSuccess can reuse the helper for a
            // second request.
            var mUMVerifyHelper: UMVerifyHelper? = null

            val mTokenListener = object : UMTokenResultListener {
                override fun onTokenFailed(s: String?) {
                    AppLogger.error("onTokenFailed, msg: $s")
                    if (s != null) {
                        // Parsed as JSON; a missing code defaults to 500.
                        val result = JSONObject(s)
                        callback(
                            result.optString("code", "500").toInt(),
                            null,
                            null,
                            result.optString("msg")
                        )
                    } else {
                        callback(500, null, null, "获取Token失败")
                    }
                }

                override fun onTokenSuccess(s: String?) {
                    AppLogger.info("onTokenSuccess, response: $s")

                    if (s == null) return
                    val result = JSONObject(s)
                    // For this code the listener requests a login token again with a 5000 timeout
                    // and waits for the next result.
                    if (result.optString("code") == "600024") {
                        mUMVerifyHelper?.getLoginToken(context, 5000)
                        return
                    }
                    // This code, and any code not handled below, produces no callback.
                    if (result.optString("code") == "600001") {
                        return
                    }
                    if (result.optString("code") == "600000") {
                        // 获取 Token 成功
                        val phoneNumber = ""
                        val token = result.getString("token")
                        // Success is reported as 200 with an empty phone and the token from the
                        // JSON.
                        callback(200, phoneNumber, token, null)
                        return
                    }
                }
            }

            mUMVerifyHelper = UMVerifyHelper.getInstance(context, mTokenListener)
            try {
                mUMVerifyHelper!!.apply {
                    setAuthSDKInfo(appSecret)
                    checkEnvAvailable(1)
                    // A null function throws here and is caught, so the caller then receives 501.
                    function!!.invoke(this)
                }
            } catch (e: Exception) {
                AppLogger.info("checkEnvAvailable disable: ${e.message}")
                callback(501, null, null, e.message ?: "dont support phone auto login")
            }
        } else {
            callback(500, null, null, "please config appKey and appSecret")
        }
    }

    override fun getAppKey(): String {
        return appKey!!
    }

    /**
     * Must run before requestLoginToken; otherwise that call reports 500 because both keys are
     * still null.
     */
    fun initSdk(context: Application) {
        appKey = "YOUR_UMENG_APPKEY"
        appSecret = "YOUR_UMVERIFY_SECRET"
        UMConfigure.init(
            context,
            "YOUR_UMENG_APPKEY",
            ChannelHelper.getChannel(context),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }
}
