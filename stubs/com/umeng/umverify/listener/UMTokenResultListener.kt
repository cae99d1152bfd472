// Stand-in for umeng one-key login's token listener (not served).
package com.umeng.umverify.listener

interface UMTokenResultListener {
    fun onTokenSuccess(s: String?)
    fun onTokenFailed(s: String?)
}
