/*
 * View model base of the sign-in screens: the loading flag, the error message and the callbacks that report a sign-in
 * result (success, user, channel, message) and an updated user.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.ArchViewModel
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User

open class WechatLoginViewModel(val app: Application, bundle: Bundle) : ArchViewModel(app) {
    /** The screen binds or replaces the signed-in account's phone instead of signing in. */
    val bindPhoneMode = bundle.getBoolean("intent_bind_phone_mode", false)
    val loginLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    var resultCallback: ((Boolean, User?, LoginChannel?, String?) -> Unit)? = null
    var userCallback: ((User) -> Unit)? = null

    fun setErrorMessage(msg: String?) {
        errorMessage.value = msg
    }

    fun finishLogin() {
        loginLoading.value = false
    }
}
