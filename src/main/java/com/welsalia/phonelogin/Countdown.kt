/*
 * After one second, shows a 59-to-1 countdown on the code button, then re-enables it.
 */
package com.welsalia.phonelogin

import kotlinx.coroutines.delay

suspend fun PhoneLoginViewModel.countdown() {
    delay(1000)
    for (i in 59 downTo 1) {
        codeButtonText.postValue("${i}S后获取")
        delay(1000)
    }
    codeButtonText.postValue("获取验证码")
    codeButtonEnabled.postValue(true)
}
