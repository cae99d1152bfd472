/*
 * Runs after a code is sent: stores its uuid for sign-in, disables the button, starts countdown.
 */
package com.welsalia.phonelogin

import com.welsalia.base.arch.ViewModelScopeUtil

// 保存验证码的uuid，并开始重新获取的倒计时
fun PhoneLoginViewModel.onCodeSent(uuid: String) {
    phoneCodeUuid = uuid
    codeButtonEnabled.value = false
    ViewModelScopeUtil.launchScope(this) { countdown() }
}
