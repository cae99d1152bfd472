/*
 * Wires a phone sign-in view model to its screen: the activity it checks against, one-key sign-in (falling back to
 * the phone form when the carrier service answers no token), and sending the code with the countdown.
 */
package com.welsalia.phonelogin

import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch2.ViewModelLauncher
import helper.FragmentToastUtils

fun PhoneLoginViewModel.wire(activity: FragmentActivity) {
    mGetActivityAction = { activity }
    mGotoOneKeyLoginAction = {
        OneKeyLoginHelper().apply { initSdk(activity.application) }.requestLoginToken(activity, { code, _, _, msg ->
            activity.runOnUiThread {
                // The backend takes phone codes only, so the phone form takes over after any answer.
                if (code != 200) setErrorMessage(msg)
                needOneKeyLogin.value = false
                needPhoneLogin.value = true
            }
        }, {})
    }
    if (needOneKeyLogin.value == true) mGotoOneKeyLoginAction()
}

fun PhoneLoginViewModel.requestCode() {
    if (!PhoneLoginViewModel.isValidPhone(phone.get())) {
        FragmentToastUtils.show("请输入正确的手机号", app)
        return
    }
    ViewModelLauncher.launch(this) { sendPhoneCode() }
        .onSuccess { onCodeSent(it) }
        .onError { onSendCodeError(it) }
}
